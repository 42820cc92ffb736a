/*
 * Shows one requisition's patient, doctor, payment, specimen and contact details on a tab, and
 * turns taps on contact rows into phone calls or e-mails. setupViews gives each contact row a
 * PatientClickListener with a fixed index. bindData fills texts and icons from the fragment's
 * requisition and from the patient and guarantor in its requisitionExtra. Both methods return
 * early when binding is null, and bindData also does when requisition is null. The listener reads
 * the requisition again at tap time, so it acts on whatever requisition the fragment holds when
 * clicked.
 */
package app.requisition.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentTabPatientBinding
import app.util.call
import app.util.email
import app.util.formatDate
import galrerio.cloud.app.R

class PatientTabFragment : BaseTabFragment<FragmentTabPatientBinding>() {

    /**
     * Inflates with attachToParent false, so the returned view is not added to container here.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentTabPatientBinding.inflate(inflater, container, false)

    /**
     * The index picks which field the listener reads at click time: 2 rooms, 3 emergency, 4
     * hospital phone, 5 to 8 patient mobile, home, work and e-mail, 9 and 10 guarantor mobile and
     * home, 0 guarantor work and 1 guarantor e-mail.
     */
    override fun setupViews() {
        val binding = this.binding ?: return

        binding.viewRooms.setOnClickListener(PatientClickListener(2, this))
        binding.viewEmergency.setOnClickListener(PatientClickListener(3, this))
        binding.viewHospitalPhone.setOnClickListener(PatientClickListener(4, this))
        binding.viewMobile.setOnClickListener(PatientClickListener(5, this))
        binding.viewTelephoneHome.setOnClickListener(PatientClickListener(6, this))
        binding.viewTelephoneWork.setOnClickListener(PatientClickListener(7, this))
        binding.viewEmail.setOnClickListener(PatientClickListener(8, this))
        binding.viewGuaMobile.setOnClickListener(PatientClickListener(9, this))
        binding.viewGuaTelephoneHome.setOnClickListener(PatientClickListener(10, this))
        binding.viewGuaTelephoneWork.setOnClickListener(PatientClickListener(0, this))
        binding.viewGuaEmail.setOnClickListener(PatientClickListener(1, this))
    }

    override fun bindData() {
        val binding = this.binding ?: return
        val req = this.requisition ?: return
        val patient = req.requisitionExtra?.patient
        val guarantor = req.requisitionExtra?.guarantorPatient

        binding.tvPatientName.text = req.patientName
        // Only patientGender 1 shows the male icon; any other value shows the female icon.
        binding.ivGender.setImageResource(
            if (req.patientGender == 1) R.drawable.ic_male
            else R.drawable.ic_female
        )

        val race = req.raceName

        // Ages over 60 days show years and months; for example, 400 total days with 1 year and 1
        // month gives "1 year(s), 1 months(s)", while 45 total days gives "45 day(s)". The !!
        // throws NullPointerException if patientAgeTotalDays is null.
        val age = if (req.patientAgeTotalDays!! > 60) {
            buildString {
                append(req.patientAgeYears)
                append(" year(s), ")
                append(req.patientAgeMonths)
                append(" months(s)")
            }
        } else {
            "${req.patientAgeTotalDays!!} day(s)"
        }
        // The ID part carries its own leading comma, so a null patientSAIDNo adds nothing to the
        // line.
        val idOrPassport = if (req.patientSAIDNo != null) {
            buildString {
                append(", ")
                append(req.patientSAIDNo)
            }
        } else { "" }
        // The line reads race, age and then the optional ID, for example "<race>, 45 day(s)" when
        // there is no ID.
        binding.tvPatientAge.text = buildString {
            append(race)
            append(", ")
            append(age)
            append(idOrPassport)
        }

        //Doctor
        binding.tvDoctorName.text = "${req.doctorName} (${req.mnemonic})"
        // A null or empty hospital counts as outpatient and shows the home icon instead of the
        // hospital icon.
        if (!req.hospital.isNullOrEmpty()) {
            binding.tvHospital.text = req.hospital
            // Only the start drawable is set; the three zeros leave the top, end and bottom
            // positions without a drawable.
            binding.tvHospitalTitle.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_hospital,
                0, 0, 0
            )
        } else {
            binding.tvHospital.text = "Outpatient"
            binding.tvHospitalTitle.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_home,
                0, 0, 0
            )
        }
        // A string template turns a null doctorAddress into the text "null", and the same applies
        // to the other templated fields below.
        binding.tvPractice.text =
            "${req.doctorAddress}"

        //Payment details
        binding.tvPayment.text = buildString {
            // Codes 0 to 4 map to labels, and any other paymentType appends an empty string.
            append(
                when (req.paymentType) {
                    0 -> "Unknown"
                    1 -> "Cash"
                    2 -> "Private"
                    3 -> "MedicalAid"
                    4 -> "Company"
                    else -> ""
                }
            )
            // The aid part is added only when medicalAidName has text; for example, type 3 with an
            // aid name and a plan name gives "MedicalAid, <aid> <plan>".
            if (
                !req.medicalAidName.isNullOrEmpty()
            ) {
                append(", ")
                append(req.medicalAidName)
                append(' ')
                append(req.medicalAidProviderPlanName)
            }
        }

        //Specimen taken
        binding.tvSpecimenTaken.text =
            "${req.specimenTakenOn?.formatDate()}"

        //Practice contact information
        binding.tvRooms.text =
            "${req.doctorPracticeTelephone}"
        binding.tvEmergency.text =
            "${req.doctorPracticeEmergency}"
        // A null hospital number hides the whole row, so its click listener cannot be triggered.
        // An empty string still shows the row.
        if (req.hospitalTelephone != null) {
            binding.viewHospitalPhone.visibility = View.VISIBLE
            binding.tvHospitalPhone.text =
                "${req.hospitalTelephone}"
        } else {
            binding.viewHospitalPhone.visibility = View.GONE
        }

        //Patient contact info
        binding.tvMobileTitle.text =
            if (patient?.mobile != null) {
                "Mobile "
            } else { "No mobile telephone" }
        // Each title switches to a "No ..." text only when the field is null. An empty string
        // still gets the normal title and an empty value.
        binding.tvMobile.text = patient?.mobile ?: ""

        binding.tvTelephoneHomeTitle.text =
            if (patient?.telephoneH != null) {
                "Home "
            } else { "No home telephone" }
        binding.tvTelephoneHome.text = patient?.telephoneH ?: ""

        binding.tvTelephoneWorkTitle.text =
            if (patient?.telephoneW != null) {
                "Work "
            } else { "No work telephone" }
        binding.tvTelephoneWork.text = patient?.telephoneW ?: ""

        binding.tvEmailTitle.text =
            if (patient?.eMail != null) {
                "Email "
            } else { "No e-mail address" }
        binding.tvEmail.text = patient?.eMail ?: ""

        // Addresses have no separate title, so the fallback text goes straight into the value
        // view.
        binding.tvPostAddress.text = patient?.postalAddress ?: "No postal address"
        binding.tvPhysicalAddress.text = patient?.physicalAddress ?: "No physical address"

        //Guarantor info
        binding.tvGuaName.text = buildString {
            // StringBuilder.append writes "null" for each missing part, including when there is no
            // guarantor at all.
            append(guarantor?.title)
            append(' ')
            append(guarantor?.firstName)
            append(' ')
            append(guarantor?.lastName)
        }
        // These checks are the patient checks in reverse order, and they give the same titles.
        binding.tvGuaMobileTitle.text =
            if (guarantor?.mobile == null) { "No mobile telephone" } else { "Mobile " }
        binding.tvGuaMobile.text = guarantor?.mobile ?: ""
        binding.tvGuaTelephoneHomeTitle.text =
            if (guarantor?.telephoneH == null) { "No home telephone" } else { "Home " }
        binding.tvGuaTelephoneHome.text = guarantor?.telephoneH ?: ""
        binding.tvGuaTelephoneWorkTitle.text =
            if (guarantor?.telephoneW == null) { "No work telephone" } else { "Work " }
        binding.tvGuaTelephoneWork.text = guarantor?.telephoneW ?: ""
        binding.tvGuaEmailTitle.text =
            if (guarantor?.eMail == null) {
                "No e-mail address"
            } else {
                "Email "
            }
        binding.tvGuaEmail.text = guarantor?.eMail ?: ""
        binding.tvGuaPostAddress.text = guarantor?.postalAddress ?: "No postal address"
        binding.tvGuaPhysicalAddress.text = guarantor?.physicalAddress ?: "No physical address"
    }

    /**
     * No view state is released here.
     */
    override fun releaseViews() {}

    /**
     * Only delegates to the base class.
     */
    override fun onPause() {
        super.onPause()
    }

    /**
     * Keeps the fragment instead of copied values, so each click sees the requisition as it is at
     * that moment.
     */
    internal class PatientClickListener(
        private val index: Int,
        private val fragment: PatientTabFragment
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Every handled branch applies !! to this value, so a click while requisition is null
            // throws NullPointerException.
            val req = fragment.requisition
            // An index outside 0 to 10 reaches the else branch and throws NullPointerException.
            when (index) {
                0 -> {
                    // A null or empty number ends the click without starting a call. The patient
                    // and guarantor branches below apply the same rule.
                    val number = req!!.requisitionExtra?.guarantorPatient?.telephoneW
                    if (number.isNullOrEmpty()) return
                    fragment.activity?.call(number)
                }
                1 -> {
                    // E-mail branches pass the address to the email helper instead of call.
                    val email = req!!.requisitionExtra?.guarantorPatient?.eMail
                    if (email.isNullOrEmpty()) return
                    fragment.activity?.email(email)
                }
                2 -> {
                    // Indices 2 to 4 pass the practice or hospital value on without the empty
                    // check used by the other branches. If activity is null, every branch
                    // does nothing.
                    fragment.activity?.call(req!!.doctorPracticeTelephone)
                }
                3 -> {
                    fragment.activity?.call(req!!.doctorPracticeEmergency)
                }
                4 -> {
                    fragment.activity?.call(req!!.hospitalTelephone)
                }
                5 -> {
                    // Reads the patient from requisitionExtra, so if either is null the number is
                    // null and the click does nothing.
                    val number = req!!.requisitionExtra?.patient?.mobile
                    if (number.isNullOrEmpty()) return
                    fragment.activity?.call(number)
                }
                6 -> {
                    val number = req!!.requisitionExtra?.patient?.telephoneH
                    if (number.isNullOrEmpty()) return
                    fragment.activity?.call(number)
                }
                7 -> {
                    val number = req!!.requisitionExtra?.patient?.telephoneW
                    if (number.isNullOrEmpty()) return
                    fragment.activity?.call(number)
                }
                8 -> {
                    val email = req!!.requisitionExtra?.patient?.eMail
                    if (email.isNullOrEmpty()) return
                    fragment.activity?.email(email)
                }
                9 -> {
                    // Guarantor fields are read the same way through guarantorPatient.
                    val number = req!!.requisitionExtra?.guarantorPatient?.mobile
                    if (number.isNullOrEmpty()) return
                    fragment.activity?.call(number)
                }
                10 -> {
                    // Index 10 is the last handled value, and guarantor work is handled by index
                    // 0.
                    val number = req!!.requisitionExtra?.guarantorPatient?.telephoneH
                    if (number.isNullOrEmpty()) return
                    fragment.activity?.call(number)
                }
                else -> throw NullPointerException()
            }
        }
    }
}
