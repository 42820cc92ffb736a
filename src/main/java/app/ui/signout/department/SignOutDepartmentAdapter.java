/*
 * Binds a list of sign-out departments to expandable cards, each with a testing-result list and
 * optional cytology, histology and microbiology sections. onCreateViewHolder inflates a card once,
 * gives the holder its own nested result and microbiology adapters, and wires the header, tabs and
 * status badge to click listeners. onBindViewHolder then rewrites every part of the card from the
 * SignOutDepartment at that position. Flags on the department such as expand and showTable decide
 * what is visible, so a change to them shows only after that item is rebound.
 */
package app.ui.signout.department;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ViewDepartmentBinding;

import galrerio.cloud.app.R;
import galrerio.cloud.app.data.model.AntibioticsTested;
import galrerio.cloud.app.data.model.Analysis;
import galrerio.cloud.app.data.model.OrganismsDetected;
import galrerio.cloud.app.data.model.Result;
import galrerio.cloud.app.data.model.SignOutDepartment;
import galrerio.cloud.app.data.model.TestingResult;
import galrerio.cloud.app.data.model.TestingMicroResult;

import app.util.DateUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Uses a single view type; every holder it creates is a DepartmentViewHolder, and bind ignores any
 * other holder type.
 */
public final class SignOutDepartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Departments in display order, held by reference, so the caller's list is what getItemCount
    * and bind read.
    */
   final List<SignOutDepartment> mItems;
   /**
    * Copied into each holder's result adapter as its onCommentClick when the holder is created;
    * assigning it after holders exist does not reach them.
    */
   public Function1<? super TestingResult, Unit> onResultClick;
   /**
    * Copied into each holder's result adapter as its onItemClick at creation time, with the same
    * timing rule as onResultClick.
    */
   public Function1<? super TestingResult, Unit> onResultLongClick;
   public Function1<? super Boolean, Unit> onExpandChanged;

   public SignOutDepartmentAdapter(List<SignOutDepartment> mItems) {
      this.mItems = mItems;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      // Inflated without attaching to the parent, because RecyclerView adds the item view itself.
      ViewDepartmentBinding viewBinding = ViewDepartmentBinding
            .inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);

      DepartmentViewHolder holder = new DepartmentViewHolder(viewBinding.getRoot());
      // The binding is kept on the holder so bind can reach every view of the card directly.
      holder.mViewBinding = viewBinding;
      // Each listener gets an integer code and the holder: 0 for the header, 1 and 2 for the two
      // tab icons, 3 for the status badge, so one listener type serves all four views.
      holder.mViewBinding.header.setOnClickListener(new DepartmentClickListener(0, holder));
      // The callbacks are read from this adapter once per holder, here, and not on later binds.
      holder.resultAdapter.onCommentClick = onResultClick;
      holder.resultAdapter.onItemClick = onResultLongClick;
      holder.mViewBinding.rvList.setAdapter(holder.resultAdapter);

      // A vertical three-column grid is set up front; bind replaces it with one sized to the bound
      // department's organisms.
      holder.mViewBinding.rvMicrobiology
            .setLayoutManager(
                  new GridLayoutManager(
                        holder.mViewBinding.rvList
                              .getContext(),
                        3,
                        1,
                        false
                  )
            );

      holder.mViewBinding.rvMicrobiology
            .setAdapter(holder.microbiologyAdapter);

      holder.mViewBinding
            .tabDetail.setOnClickListener(new DepartmentClickListener(1, holder));

      holder.mViewBinding
            .tabTable.setOnClickListener(new DepartmentClickListener(2, holder));

      holder.mViewBinding
            .tvSignoutStatus.setOnClickListener(new DepartmentClickListener(3, holder));

      return holder;

   }

   /**
    * Resets every section on each call, since a recycled holder still shows the previous
    * department. Sections are filled in order: name and expand state, testing results, sign-out
    * badge, cytology, histology, microbiology, then the sign-out comment.
    */
   @Override
   public void onBindViewHolder(final RecyclerView.ViewHolder vh, int position) {
      final SignOutDepartment defTemplate = mItems.get(position);
      if (vh instanceof SignOutDepartmentAdapter.DepartmentViewHolder) {
         DepartmentViewHolder viewHolder = (DepartmentViewHolder) vh;
         TextView tvName = viewHolder.mViewBinding.tvName;
         Object departmentName = defTemplate.departmentName;

         tvName.setText(String.valueOf(departmentName));
         LinearLayout content = viewHolder.mViewBinding.content;
         // Holders are recycled, so each view's visibility is set on every bind, not only in the
         // branch that shows it.
         content.setVisibility(defTemplate.expand ? View.VISIBLE : View.GONE);
         viewHolder.mViewBinding.expand.setImageResource(defTemplate.expand ? R.drawable.ic_expand_less : R.drawable.ic_expand_more);
         LinearLayout listHeader = viewHolder.mViewBinding.viewListHeader;
         // Hidden first and shown again only in table mode below, so a holder recycled from a
         // table-mode card does not keep its header.
         listHeader.setVisibility(View.GONE);
         // With no results the list and its tab switch are hidden and a placeholder shows instead;
         // a null list counts as empty.
         if (defTemplate.testingResults == null || defTemplate.testingResults.isEmpty()) {
            TextView tvEmptyTesting = viewHolder.mViewBinding.tvEmptyTesting;
            tvEmptyTesting.setVisibility(View.VISIBLE);
            ViewGroup rvList = viewHolder.mViewBinding.rvList;
            rvList.setVisibility(View.GONE);
            LinearLayout viewTab = viewHolder.mViewBinding.viewTab;
            viewTab.setVisibility(View.GONE);
         } else {
            TextView tvEmptyTesting = viewHolder.mViewBinding.tvEmptyTesting;
            tvEmptyTesting.setVisibility(View.GONE);
            ViewGroup rvList = viewHolder.mViewBinding.rvList;
            rvList.setVisibility(View.VISIBLE);
            LinearLayout viewTab = viewHolder.mViewBinding.viewTab;
            viewTab.setVisibility(View.VISIBLE);
            // The two tab icons act as a toggle: exactly one is selected, matching showTable.
            if (defTemplate.showTable) {
               ImageView tabDetail = viewHolder.mViewBinding.tabDetail;
               tabDetail.setSelected(false);
               ImageView tabTable = viewHolder.mViewBinding.tabTable;
               tabTable.setSelected(true);
               LinearLayout tableHeader = viewHolder.mViewBinding.viewListHeader;
               tableHeader.setVisibility(View.VISIBLE);
            } else {
               ImageView tabDetail = viewHolder.mViewBinding.tabDetail;
               tabDetail.setSelected(true);
               ImageView tabTable = viewHolder.mViewBinding.tabTable;
               tabTable.setSelected(false);
            }

            List<TestingResult> items = defTemplate.testingResults;
            if (items != null) {
               TestingResultAdapter adapter = viewHolder.resultAdapter;
               // In table mode the result adapter is told to group its rows.
               boolean grouped = defTemplate.showTable;
               adapter.isGrouped = grouped;
               // Cleared before refilling because the nested adapter is reused across binds.
               adapter.items.clear();

               for (TestingResult item : items) {
                  // Keeps a result when accepted is true, when onHold is true, or when accepted is
                  // null. Only accepted false with onHold not true is dropped: accepted=false,
                  // onHold=null is hidden, while accepted=false, onHold=true is shown.
                  if (Boolean.TRUE.equals(item.accepted) || Boolean.TRUE.equals(item.onHold) || item.accepted == null) {
                     adapter.items.add(item);
                  }
               }

               adapter.notifyDataSetChanged();
            }
         }

         // A null or empty sign-out date marks the department pending with "P"; any non-empty
         // value, whatever its format, shows "F" with the other background.
         if (defTemplate.requisitionDepartmentSignedOutOn == null || defTemplate.requisitionDepartmentSignedOutOn.isEmpty()) {
            TextView tvSignoutStatus = viewHolder.mViewBinding.tvSignoutStatus;
            tvSignoutStatus.setText("P");
            viewHolder.mViewBinding.tvSignoutStatus.setBackgroundResource(R.drawable.ripple_button_signout_p);
         } else {
            TextView tvSignoutStatus = viewHolder.mViewBinding.tvSignoutStatus;
            tvSignoutStatus.setText("F");
            viewHolder.mViewBinding.tvSignoutStatus.setBackgroundResource(R.drawable.ripple_button_signout_f);
         }

         // Each text field is parsed as HTML, with a null field shown as empty text; the date is
         // formatted only when present.
         if (defTemplate.testingCytoResult != null) {
            LinearLayout viewCytology = viewHolder.mViewBinding.viewCytology;
            viewCytology.setVisibility(View.VISIBLE);
            TextView tvCytologyDate = viewHolder.mViewBinding.tvCytologyDate;
            tvCytologyDate.setText(defTemplate.testingCytoResult.createdOn != null ? DateUtils.formatDate(defTemplate.testingCytoResult.createdOn) : "");
            TextView tvNatureOfSpecimen = viewHolder.mViewBinding.tvNatureOfSpecimen;
            tvNatureOfSpecimen.setText(Html.fromHtml(defTemplate.testingCytoResult.natureOfSpecimen != null ? defTemplate.testingCytoResult.natureOfSpecimen : ""));
            TextView tvClinicalHistory = viewHolder.mViewBinding.tvClinicalHistory;
            tvClinicalHistory.setText(Html.fromHtml(defTemplate.testingCytoResult.clinicalHistory != null ? defTemplate.testingCytoResult.clinicalHistory : ""));
            TextView tvMacroscopy = viewHolder.mViewBinding.tvMacroscopy;
            tvMacroscopy.setText(Html.fromHtml(defTemplate.testingCytoResult.macroscopy != null ? defTemplate.testingCytoResult.macroscopy : ""));
            TextView tvMicroscopy = viewHolder.mViewBinding.tvMicroscopy;
            tvMicroscopy.setText(Html.fromHtml(defTemplate.testingCytoResult.microscopy != null ? defTemplate.testingCytoResult.microscopy : ""));
            TextView tvComment = viewHolder.mViewBinding.tvComment;
            tvComment.setText(Html.fromHtml(defTemplate.testingCytoResult.comment != null ? defTemplate.testingCytoResult.comment : ""));
            TextView tvConclusion = viewHolder.mViewBinding.tvConclusion;
            tvConclusion.setText(Html.fromHtml(defTemplate.testingCytoResult.finalDiagnosis != null ? defTemplate.testingCytoResult.finalDiagnosis : ""));
            TextView tvAddendum = viewHolder.mViewBinding.tvAddendum;
            tvAddendum.setText(Html.fromHtml(defTemplate.testingCytoResult.addendum != null ? defTemplate.testingCytoResult.addendum : ""));
         } else {
            LinearLayout viewCytology = viewHolder.mViewBinding.viewCytology;
            viewCytology.setVisibility(View.GONE);
         }

         // Same layout and null handling as the cytology block, applied to the histology result's
         // own views.
         if (defTemplate.testingHistoResult != null) {
            LinearLayout viewHistology = viewHolder.mViewBinding.viewHistology;
            viewHistology.setVisibility(View.VISIBLE);
            TextView tvHistoDate = viewHolder.mViewBinding.tvHistoDate;
            tvHistoDate.setText(defTemplate.testingHistoResult.createdOn != null ? DateUtils.formatDate(defTemplate.testingHistoResult.createdOn) : "");
            TextView tvHistoNatureOfSpecimen = viewHolder.mViewBinding.tvHistoNatureOfSpecimen;
            tvHistoNatureOfSpecimen.setText(Html.fromHtml(defTemplate.testingHistoResult.natureOfSpecimen != null ? defTemplate.testingHistoResult.natureOfSpecimen : ""));
            TextView tvHistoClinicalHistory = viewHolder.mViewBinding.tvHistoClinicalHistory;
            tvHistoClinicalHistory.setText(Html.fromHtml(defTemplate.testingHistoResult.clinicalHistory != null ? defTemplate.testingHistoResult.clinicalHistory : ""));
            TextView tvHistoMacroscopy = viewHolder.mViewBinding.tvHistoMacroscopy;
            tvHistoMacroscopy.setText(Html.fromHtml(defTemplate.testingHistoResult.macroscopy != null ? defTemplate.testingHistoResult.macroscopy : ""));
            TextView tvHistoMicroscopy = viewHolder.mViewBinding.tvHistoMicroscopy;
            tvHistoMicroscopy.setText(Html.fromHtml(defTemplate.testingHistoResult.microscopy != null ? defTemplate.testingHistoResult.microscopy : ""));
            TextView tvHistoComment = viewHolder.mViewBinding.tvHistoComment;
            tvHistoComment.setText(Html.fromHtml(defTemplate.testingHistoResult.comment != null ? defTemplate.testingHistoResult.comment : ""));
            TextView tvHistoConclusion = viewHolder.mViewBinding.tvHistoConclusion;
            tvHistoConclusion.setText(Html.fromHtml(defTemplate.testingHistoResult.finalDiagnosis != null ? defTemplate.testingHistoResult.finalDiagnosis : ""));
            TextView tvHistoAddendum = viewHolder.mViewBinding.tvHistoAddendum;
            tvHistoAddendum.setText(Html.fromHtml(defTemplate.testingHistoResult.addendum != null ? defTemplate.testingHistoResult.addendum : ""));
         } else {
            LinearLayout viewHistology = viewHolder.mViewBinding.viewHistology;
            viewHistology.setVisibility(View.GONE);
         }

         // The section shows only when both the micro result and its analysis exist; otherwise it
         // is hidden and the grid's items are left untouched.
         if (defTemplate.testingMicroResult != null
               && defTemplate.testingMicroResult.analysis != null) {
            LinearLayout viewMicrobiology = viewHolder.mViewBinding.viewMicrobiology;
            viewMicrobiology.setVisibility(View.VISIBLE);
            RecyclerView rvMicrobiology = viewHolder.mViewBinding.rvMicrobiology;
            Context context = viewHolder.mViewBinding.rvMicrobiology.getContext();
            TestingMicroResult microResult = defTemplate.testingMicroResult;

            Analysis microAnalysis = microResult.analysis;

            // One column for the antibiotic names plus one per detected organism
            int spanCount = (microAnalysis != null && microAnalysis.organismsDetected != null ? microAnalysis.organismsDetected.size() : 0) + 1;
            // Example: two organisms give spanCount 3, so the heading row reads Antibiotic,
            // organism A, organism B, and later cells wrap every three.
            rvMicrobiology.setLayoutManager(new GridLayoutManager(context, spanCount, 1, false));
            MicrobiologyAdapter adapter = viewHolder.microbiologyAdapter;
            Context adapterContext = viewHolder.mViewBinding.rvMicrobiology.getContext();
            TestingMicroResult mData = defTemplate.testingMicroResult;
            // Cells are stored flat in row-major order; the grid wraps them into rows by
            // spanCount, so a row lines up with the heading when an antibiotic has one result per
            // organism.
            adapter.items.clear();
            List<Object> microItems = adapter.items;
            SpannableStringBuilder builder = new SpannableStringBuilder("Antibiotic");
            // Heading cells pass true as the row flag, the same value used for even-indexed
            // antibiotic rows.
            microItems.add(new TableItem(builder, true));
            List<OrganismsDetected> organisms;
            if (mData.analysis != null) {
               organisms = mData.analysis.organismsDetected;
            } else {
               organisms = null;
            }

            // A missing organisms list leaves "Antibiotic" alone in the heading row
            for (OrganismsDetected organism : organisms != null ? organisms : Collections.<OrganismsDetected>emptyList()) {
               // An organism with no organism record or no name still adds an empty heading cell,
               // so the heading keeps one cell per list entry and matches spanCount.
               if ((organism.organism != null ? organism.organism.name : null) != null) {
                  List<Object> list = adapter.items;
                  list.add(new TableItem(new SpannableStringBuilder(organism.organism.name), true));
               } else {
                  adapter.items.add(new TableItem(new SpannableStringBuilder(""), true));
               }
            }

            if (mData.analysis.antibioticsTested != null) {
               if (mData.analysis.antibioticsTested != null) {
                  // index counts antibiotics, not cells, so every cell of one antibiotic shares
                  // the same isEven value: antibiotic 0 is even, 1 odd, 2 even.
                  int index = 0;

                  for (AntibioticsTested item : mData.analysis.antibioticsTested) {
                     boolean isEven = index % 2 == 0;
                     // A recommended antibiotic gets "name (unit) " followed by a check-circle
                     // image drawn over an appended space; others show just "name (unit)".
                     if (Boolean.TRUE.equals(item.isRecommended)) {
                        SpannableStringBuilder recommended = new SpannableStringBuilder(
                              item.antibioticName + " (" + item.antibioticUnitOfMeasure + ") ")
                              .append(" ", new ImageSpan(adapterContext, R.drawable.ic_microbiology_check_circle), 0);
                        adapter.items.add(new TableItem(recommended, isEven));
                     } else {
                        List<Object> tableItems = adapter.items;
                        SpannableStringBuilder plain = new SpannableStringBuilder(item.antibioticName + " (" + item.antibioticUnitOfMeasure + ")");
                        tableItems.add(new TableItem(plain, isEven));
                     }

                     // Every result whose antibioticID equals this antibiotic's adds one cell, in
                     // the order of the results list. Results for other antibiotics are skipped
                     // here and picked up on their own row. A missing results list adds none.
                     for (Result result : mData.analysis.results != null ? mData.analysis.results : Collections.<Result>emptyList()) {
                        // Objects.equals treats two null IDs as a match, as well as two equal
                        // ones.
                        if (Objects.equals(result.antibioticID, item.antibioticID)) {
                           SpannableStringBuilder span = new SpannableStringBuilder();
                           Integer sensitivity = result.sensitivity;
                           // Drawable resource shown for the sensitivity level
                           int icon;
                           // Sensitivity 0 to 3 picks its own icon; null or any other value shows
                           // the level 1 icon.
                           if (sensitivity != null && sensitivity == 0) {
                              icon = R.drawable.ic_sensitivity_0;
                           } else if (sensitivity != null && sensitivity == 1) {
                              icon = R.drawable.ic_sensitivity_1;
                           } else if (sensitivity != null && sensitivity == 2) {
                              icon = R.drawable.ic_sensitivity_2;
                           } else if (sensitivity != null && sensitivity == 3) {
                              icon = R.drawable.ic_sensitivity_3;
                           } else {
                              icon = R.drawable.ic_sensitivity_1;
                           }
                           span.append(" ", new ImageSpan(adapterContext, icon), 0);
                           // With dosage "4" the cell reads the icon, two spaces and "4 MIC"; a
                           // null or empty dosage leaves the icon alone.
                           if (result.dosage != null && !result.dosage.isEmpty()) {
                              span.append(" ").append(" " + result.dosage + " MIC");
                           }

                           adapter.items.add(new TableItem(span, isEven));
                        }
                     }
                     index++;
                  }
               }
            }

            // One full refresh after the whole table, heading and all antibiotic rows, has been
            // rebuilt.
            adapter.notifyDataSetChanged();
         } else {
            LinearLayout viewMicrobiology = viewHolder.mViewBinding.viewMicrobiology;
            viewMicrobiology.setVisibility(View.GONE);
         }

         String signOutComment = defTemplate.signedOutComment;
         // Shown only for a non-empty comment; a null or empty one hides the view so a recycled
         // card drops the old text.
         if (signOutComment != null && !signOutComment.isEmpty()) {
            TextView tvSignoutComment = viewHolder.mViewBinding.tvSignoutComment;
            tvSignoutComment.setVisibility(View.VISIBLE);
            String signedOutOn = defTemplate.requisitionDepartmentSignedOutOn;
            // This renders a bold heading, a line break and the comment, then an italic line with
            // the signer and, when it is set, the formatted date.
            String commentHtml = "<strong>Sign-Out Comment</strong><br />"
                  + defTemplate.signedOutComment + " <i>"
                  + defTemplate.requisitionDepartmentSignedOutByUserName
                  + (signedOutOn != null ? " on " + DateUtils.formatDate(signedOutOn) : "") + "</i>";
            // Html.fromHtml turns the strong, br and i tags into a bold heading, a line break and
            // an italic signer line.
            viewHolder.mViewBinding.tvSignoutComment.setText(Html.fromHtml(commentHtml));
         } else {
            TextView tvSignoutComment = viewHolder.mViewBinding.tvSignoutComment;
            tvSignoutComment.setVisibility(View.GONE);
         }
      }
   }

   @Override
   public int getItemCount() {
      // Counts every department, collapsed or not, since each one renders at least its header.
      return this.mItems.size();
   }

   /**
    * Holds one inflated card and the two nested adapters it owns; the adapters live as long as the
    * holder, so their item lists are reused and cleared on each bind.
    */
   public final class DepartmentViewHolder extends RecyclerView.ViewHolder {
      public ViewDepartmentBinding mViewBinding;
      public TestingResultAdapter resultAdapter;
      public MicrobiologyAdapter microbiologyAdapter;
      public final SignOutDepartmentAdapter adapter = SignOutDepartmentAdapter.this;


      /**
       * Only the nested adapters are made here; mViewBinding is assigned by onCreateViewHolder
       * right after construction, so it is still null inside this constructor.
       */
      public DepartmentViewHolder(View view) {
         super(view);
         this.resultAdapter = new TestingResultAdapter();
         this.microbiologyAdapter = new MicrobiologyAdapter();
      }
   }

}
