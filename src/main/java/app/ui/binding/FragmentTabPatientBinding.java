/*
 * Holds direct references to every view of the patient tab layout. They are looked up once, when
 * the binding is built, so screen code reads fields instead of searching the tree. The only way in
 * is inflate: it creates the layout, attaches it if asked, and hands the root to the private
 * constructor, which resolves each id. Each contact has a title text, a value text and a separate
 * row view, and the same set is repeated under the Gua prefix.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import galrerio.cloud.app.R;

/**
 * Binding for the patient tab: the contact rows that are tapped, the gender icon and the texts.
 */
public final class FragmentTabPatientBinding implements ViewBinding {
    /**
     * The layout's top view. It is a ScrollView because inflate casts the inflated root to one.
     */
    public final ScrollView root;

    /**
     * Callers that only know ViewBinding get the root as a plain View, for example to return it
     * from onCreateView.
     */
    @Override
    public View getRoot() { return root; }

    public final ImageView ivGender;
    /**
     * The view* fields are typed as plain View, so without a cast only View methods such as
     * visibility and click listeners are available on them.
     */
    public final View viewRooms;
    public final View viewEmergency;
    public final View viewHospitalPhone;
    public final View viewMobile;
    public final View viewTelephoneHome;
    public final View viewTelephoneWork;
    public final View viewEmail;
    public final View viewGuaMobile;
    public final View viewGuaTelephoneHome;
    public final View viewGuaTelephoneWork;
    public final View viewGuaEmail;
    /**
     * A field whose id is absent from the layout ends up null, because findViewById returns null
     * for an unknown id.
     */
    public final AppCompatTextView tvPatientName;
    public final AppCompatTextView tvPatientAge;
    public final AppCompatTextView tvDoctorName;
    public final AppCompatTextView tvHospital;
    public final AppCompatTextView tvHospitalTitle;
    public final AppCompatTextView tvPractice;
    public final AppCompatTextView tvPayment;
    public final AppCompatTextView tvSpecimenTaken;
    public final AppCompatTextView tvRooms;
    public final AppCompatTextView tvEmergency;
    public final AppCompatTextView tvHospitalPhone;
    /**
     * Title and value are separate views, so a row's label and its value can be shown, hidden or
     * changed independently.
     */
    public final AppCompatTextView tvMobileTitle;
    public final AppCompatTextView tvMobile;
    public final AppCompatTextView tvTelephoneHomeTitle;
    public final AppCompatTextView tvTelephoneHome;
    public final AppCompatTextView tvTelephoneWorkTitle;
    public final AppCompatTextView tvTelephoneWork;
    public final AppCompatTextView tvEmailTitle;
    public final AppCompatTextView tvEmail;
    public final AppCompatTextView tvPostAddress;
    public final AppCompatTextView tvPhysicalAddress;
    /**
     * The Gua* fields mirror the patient's contact fields one for one: name, mobile, home and work
     * telephone, email and both addresses.
     */
    public final AppCompatTextView tvGuaName;
    public final AppCompatTextView tvGuaMobileTitle;
    public final AppCompatTextView tvGuaMobile;
    public final AppCompatTextView tvGuaTelephoneHomeTitle;
    public final AppCompatTextView tvGuaTelephoneHome;
    public final AppCompatTextView tvGuaTelephoneWorkTitle;
    public final AppCompatTextView tvGuaTelephoneWork;
    public final AppCompatTextView tvGuaEmailTitle;
    public final AppCompatTextView tvGuaEmail;
    public final AppCompatTextView tvGuaPostAddress;
    public final AppCompatTextView tvGuaPhysicalAddress;

    /**
     * Private, so bindings come only from inflate, which guarantees the root is this layout. Every
     * field is resolved here once and is final, so later reads never search the tree again.
     */
    private FragmentTabPatientBinding(ScrollView root) {
        this.root = root;
        this.ivGender = root.findViewById(R.id.ivGender);
        this.viewRooms = root.findViewById(R.id.viewRooms);
        this.viewEmergency = root.findViewById(R.id.viewEmergency);
        this.viewHospitalPhone = root.findViewById(R.id.viewHospitalPhone);
        this.viewMobile = root.findViewById(R.id.viewMobile);
        this.viewTelephoneHome = root.findViewById(R.id.viewTelephoneHome);
        this.viewTelephoneWork = root.findViewById(R.id.viewTelephoneWork);
        this.viewEmail = root.findViewById(R.id.viewEmail);
        this.viewGuaMobile = root.findViewById(R.id.viewGuaMobile);
        this.viewGuaTelephoneHome = root.findViewById(R.id.viewGuaTelephoneHome);
        this.viewGuaTelephoneWork = root.findViewById(R.id.viewGuaTelephoneWork);
        this.viewGuaEmail = root.findViewById(R.id.viewGuaEmail);
        this.tvPatientName = root.findViewById(R.id.tvPatientName);
        this.tvPatientAge = root.findViewById(R.id.tvPatientAge);
        this.tvDoctorName = root.findViewById(R.id.tvDoctorName);
        this.tvHospital = root.findViewById(R.id.tvHospital);
        this.tvHospitalTitle = root.findViewById(R.id.tvHospitalTitle);
        this.tvPractice = root.findViewById(R.id.tvPractice);
        this.tvPayment = root.findViewById(R.id.tvPayment);
        this.tvSpecimenTaken = root.findViewById(R.id.tvSpecimenTaken);
        this.tvRooms = root.findViewById(R.id.tvRooms);
        this.tvEmergency = root.findViewById(R.id.tvEmergency);
        this.tvHospitalPhone = root.findViewById(R.id.tvHospitalPhone);
        this.tvMobileTitle = root.findViewById(R.id.tvMobileTitle);
        this.tvMobile = root.findViewById(R.id.tvMobile);
        this.tvTelephoneHomeTitle = root.findViewById(R.id.tvTelephoneHomeTitle);
        this.tvTelephoneHome = root.findViewById(R.id.tvTelephoneHome);
        this.tvTelephoneWorkTitle = root.findViewById(R.id.tvTelephoneWorkTitle);
        this.tvTelephoneWork = root.findViewById(R.id.tvTelephoneWork);
        this.tvEmailTitle = root.findViewById(R.id.tvEmailTitle);
        this.tvEmail = root.findViewById(R.id.tvEmail);
        this.tvPostAddress = root.findViewById(R.id.tvPostAddress);
        this.tvPhysicalAddress = root.findViewById(R.id.tvPhysicalAddress);
        this.tvGuaName = root.findViewById(R.id.tvGuaName);
        this.tvGuaMobileTitle = root.findViewById(R.id.tvGuaMobileTitle);
        this.tvGuaMobile = root.findViewById(R.id.tvGuaMobile);
        this.tvGuaTelephoneHomeTitle = root.findViewById(R.id.tvGuaTelephoneHomeTitle);
        this.tvGuaTelephoneHome = root.findViewById(R.id.tvGuaTelephoneHome);
        this.tvGuaTelephoneWorkTitle = root.findViewById(R.id.tvGuaTelephoneWorkTitle);
        this.tvGuaTelephoneWork = root.findViewById(R.id.tvGuaTelephoneWork);
        this.tvGuaEmailTitle = root.findViewById(R.id.tvGuaEmailTitle);
        this.tvGuaEmail = root.findViewById(R.id.tvGuaEmail);
        this.tvGuaPostAddress = root.findViewById(R.id.tvGuaPostAddress);
        this.tvGuaPhysicalAddress = root.findViewById(R.id.tvGuaPhysicalAddress);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    public static FragmentTabPatientBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false and calling addView separately lets the parent's layout params size the
        // root. It also keeps the return value the root itself, whereas inflating with true would
        // return the parent.
        View root = inflater.inflate(R.layout.fragment_tab_patient, parent, false);
        // In onCreateView this must be false, since the fragment system adds the returned view
        // itself.
        if (attachToParent) parent.addView(root);
        // Throws ClassCastException if the layout's root stops being a ScrollView.
        return new FragmentTabPatientBinding((ScrollView) root);
    }
}
