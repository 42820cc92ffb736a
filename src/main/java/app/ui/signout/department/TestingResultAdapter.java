/*
 * Turns a list of TestingResult objects into RecyclerView rows in one of two layouts: a colored
 * card, or a striped table row with comment lines when isGrouped is set. getItemViewType maps
 * isGrouped to view type 1 or 0, and onCreateViewHolder inflates the matching layout. It then
 * gathers the child views into a binding and wires click listeners to the new holder.
 * onBindViewHolder fills that binding from items at the given position, and both layouts apply the
 * same value fallback and the same CL, L, H, CH flag rules, though only the table colors the flag.
 * The adapter never calls a notify method itself, so whoever changes items or isGrouped must do
 * so.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import galrerio.cloud.app.R;
import galrerio.cloud.app.data.model.TestingResult;

import app.ui.binding.CardBinding;
import app.ui.binding.ViewTableTestingResultBinding;

import app.util.DateUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Adapter showing testing results as cards, or as table rows when {@link #isGrouped} is set.
 */
public final class TestingResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Backing list, read by position in onBindViewHolder and sized by getItemCount. Being public,
	 * it can be changed from outside, but RecyclerView only learns of such changes when the caller
	 * invokes a notify method, since none is called here.
	 */
	public ArrayList<TestingResult> items = new ArrayList<>();
	public Function1<? super TestingResult, Unit> onCommentClick;
	public Function1<? super TestingResult, Unit> onItemClick;
	/**
	 * Chooses the layout for all positions at once: true gives view type 1 (table row) and false
	 * gives 0 (card). It only takes effect when RecyclerView next asks for view types, which
	 * follows a notify call. A holder already created keeps binding as its own class.
	 */
	public boolean isGrouped = false;

	/**
	 * Ignores position. onCreateViewHolder treats 1 as the table layout and any other value as the
	 * card layout.
	 */
	@Override
	public int getItemViewType(int position) {
		return isGrouped ? 1 : 0;
	}

	/**
	 * Binds items[position] into a holder made by onCreateViewHolder, dispatching on the holder's
	 * class rather than on isGrouped, so a card holder is always bound as a card. Holders are
	 * recycled between positions, so visibility, colors, texts and icons are rewritten on each
	 * bind; a view this method skipped would keep the previous row's content.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		Intrinsics.checkNotNullParameter(viewHolder, "vh");
		// Throws IndexOutOfBoundsException if items shrank without a matching notify, because
		// position comes from RecyclerView's own count.
		TestingResult item = items.get(position);
		Intrinsics.checkNotNullExpressionValue(item, "mItems[position]");
		TestingResult result = item;
		// Defaults shared by both branches. sEmpty is the text shown when a result has no value.
		// sWarn and sSignOut start as the CL and CH flags and are cleared or replaced by the range
		// checks below. They are locals, so every bind starts from these values.
		String sEmpty = "...";
		String sSignOut = "CH";
		String sWarn = "CL";
		String sNoRef = "No Ref Ranges";
		// Card branch. Every path in it ends in a return, so the table branch below never runs for
		// a card holder.
		if (viewHolder instanceof ResultViewHolder) {
			ResultViewHolder resultViewHolder = (ResultViewHolder) viewHolder;
			Intrinsics.checkNotNullParameter(result, "item");
			// The holder keeps the item it currently shows; onCreateViewHolder hands this holder
			// to its click listeners.
			resultViewHolder.result = result;
			CardBinding cardBinding = resultViewHolder.binding;
			// binding is assigned right after the holder is built in onCreateViewHolder, so this
			// guard and its repeats below only throw, naming mViewBinding, for a holder built
			// without going through that method.
			if (cardBinding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
				throw null;
			}
			// test title
			TextView textView = cardBinding.tvName;
			Intrinsics.checkNotNullExpressionValue(textView, "mViewBinding.tvName");
			// String.valueOf turns a null testName into the text null rather than throwing.
			textView.setText(String.valueOf(result.testName));
			// result value
			String resultText = result.resultText;
			// Text results take priority over numeric ones: a non-empty resultText wins, then a
			// non-empty resultValue, then sEmpty. For example, resultText null and resultValue 4.2
			// shows 4.2. sEmpty is overwritten with whatever is shown, but the card branch returns
			// before the table code could read it.
			if (resultText == null || resultText.length() <= 0) {
				String resultValue = result.resultValue;
				if (resultValue == null || resultValue.length() <= 0) {
					CardBinding cardBinding2 = resultViewHolder.binding;
					if (cardBinding2 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
						throw null;
					}
					TextView textView2 = cardBinding2.tvValue;
					Intrinsics.checkNotNullExpressionValue(textView2, "mViewBinding.tvValue");
					textView2.setText(sEmpty);
				} else {
					CardBinding cardBinding3 = resultViewHolder.binding;
					if (cardBinding3 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
						throw null;
					}
					TextView textView3 = cardBinding3.tvValue;
					Intrinsics.checkNotNullExpressionValue(textView3, "mViewBinding.tvValue");
					sEmpty = String.valueOf(result.resultValue);
					textView3.setText(sEmpty);
				}
			} else {
				CardBinding cardBinding4 = resultViewHolder.binding;
				if (cardBinding4 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				TextView textView4 = cardBinding4.tvValue;
				Intrinsics.checkNotNullExpressionValue(textView4, "mViewBinding.tvValue");
				sEmpty = String.valueOf(result.resultText);
				textView4.setText(sEmpty);
			}
			// card header color and icon
			if (result.accepted != null && Intrinsics.areEqual(result.accepted, Boolean.TRUE) && (result.isCriticalHigh() || result.isCriticalLow())) {
				CardBinding cardBinding5 = resultViewHolder.binding;
				if (cardBinding5 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				cardBinding5.ivIcon.setImageResource(R.drawable.ic_test_exclamation_triangle);
				CardBinding cardBinding6 = resultViewHolder.binding;
				if (cardBinding6 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				RelativeLayout relativeLayout = cardBinding6.header;
				relativeLayout.setBackgroundResource(R.drawable.rectangle_test_red);
			} else if (result.accepted != null && Intrinsics.areEqual(result.accepted, Boolean.TRUE) && (result.isHighButNotCritical() || result.isLowButNotCritical())) {
				CardBinding cardBinding7 = resultViewHolder.binding;
				if (cardBinding7 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				cardBinding7.ivIcon.setImageResource(R.drawable.ic_test_exclamation_triangle);
				CardBinding cardBinding8 = resultViewHolder.binding;
				if (cardBinding8 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				RelativeLayout relativeLayout2 = cardBinding8.header;
				relativeLayout2.setBackgroundResource(R.drawable.rectangle_test_yellow);
			} else if (result.accepted != null && Intrinsics.areEqual(result.accepted, Boolean.TRUE) && !result.isCriticalHigh() && !result.isCriticalLow() && !result.isHighButNotCritical() && !result.isLowButNotCritical()) {
				CardBinding cardBinding9 = resultViewHolder.binding;
				if (cardBinding9 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				cardBinding9.ivIcon.setImageResource(R.drawable.ic_test_check_circle);
				CardBinding cardBinding10 = resultViewHolder.binding;
				if (cardBinding10 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				RelativeLayout relativeLayout3 = cardBinding10.header;
				relativeLayout3.setBackgroundResource(R.drawable.rectangle_test_navy);
			} else if (result.accepted != null && Intrinsics.areEqual(result.accepted, Boolean.FALSE) && Intrinsics.areEqual(result.onHold, Boolean.TRUE)) {
				CardBinding cardBinding11 = resultViewHolder.binding;
				if (cardBinding11 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				cardBinding11.ivIcon.setImageResource(R.drawable.ic_test_hand_stop);
				cardBinding11.header.setBackgroundResource(R.drawable.rectangle_test_white);
			} else if (result.accepted != null && Intrinsics.areEqual(result.accepted, Boolean.FALSE) && !Intrinsics.areEqual(result.onHold, Boolean.TRUE)) {
				CardBinding cardBinding12 = resultViewHolder.binding;
				if (cardBinding12 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				cardBinding12.ivIcon.setImageResource(R.drawable.ic_test_remove);
				cardBinding12.header.setBackgroundResource(R.drawable.rectangle_test_white);
			} else {
				CardBinding cardBinding13 = resultViewHolder.binding;
				if (cardBinding13 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				cardBinding13.ivIcon.setImageResource(R.drawable.ic_test_hourglass);
			}
			// description text
			CardBinding cardBinding14 = resultViewHolder.binding;
			if (cardBinding14 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
				throw null;
			}
			TextView textView5 = cardBinding14.tvWarn;
			Intrinsics.checkNotNullExpressionValue(textView5, "mViewBinding.tvWarn");
			// Every bind hides the flag and resets the text colors to white. A
			// recycled card may still carry an earlier flag or the Not Done colors.
			textView5.setVisibility(View.GONE);
			CardBinding cardBinding15 = resultViewHolder.binding;
			if (cardBinding15 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
				throw null;
			}
			TextView textView6 = cardBinding15.tvName;
			Intrinsics.checkNotNullExpressionValue(textView6, "mViewBinding.tvName");
			Context context = textView6.getContext();
			textView6.setTextColor(ContextCompat.getColor(context, R.color.white));
			CardBinding cardBinding16 = resultViewHolder.binding;
			if (cardBinding16 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
				throw null;
			}
			TextView textView7 = cardBinding16.tvValue;
			Intrinsics.checkNotNullExpressionValue(textView7, "mViewBinding.tvValue");
			Context context2 = textView7.getContext();
			textView7.setTextColor(ContextCompat.getColor(context2, R.color.white));
			CardBinding cardBinding17 = resultViewHolder.binding;
			if (cardBinding17 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
				throw null;
			}
			TextView textView8 = cardBinding17.tvDes;
			Intrinsics.checkNotNullExpressionValue(textView8, "mViewBinding.tvDes");
			Context context3 = textView8.getContext();
			textView8.setTextColor(ContextCompat.getColor(context3, R.color.white));
			// Becomes the flag text for tvWarn: CL, L, H, CH or empty.
			String warn;
			// A null accepted always gives the Not Done legend instead of a range line, whatever
			// the value is.
			if (result.accepted != null) {
				// The range line is used unless normalLow is exactly 1E06F or normalHigh is
				// exactly -1E06F. areEqual compares boxed values with equals, so a null bound does
				// not match, still takes this path and prints as null in the line.
				if (!Intrinsics.areEqual(result.normalLow, 1E06F) && !Intrinsics.areEqual(result.normalHigh, -1E06F)) {
					// Builds the text low-high unit. For example, normalLow 3.5, normalHigh 5.0
					// and unit mmol/L give 3.5-5.0 mmol/L; a null unit appends null.
					StringBuilder append = new StringBuilder().append(result.normalLow).append('-').append(result.normalHigh).append(' ');
					String rangeLine = append.append(result.unitOfMeasure).toString();
					// Without a numeric value (a null return here), only the range line is shown
					// and warn stays empty, so no flag appears.
					Float resultValueAsFloat = result.getResultValueAsFloat();
					if (resultValueAsFloat != null) {
						Float cLow = result.criticalLow;
						Float nLow = result.normalLow;
						Float nHigh = result.normalHigh;
						Float cHigh = result.criticalHigh;
						// sWarn keeps CL only when criticalLow is set and the value is at or below
						// it. A null criticalLow or a higher value clears it, and each later check
						// may overwrite it.
						if (cLow == null || !(resultValueAsFloat.floatValue() <= cLow.floatValue())) {
							sWarn = "";
						}
						// L only for a value strictly between criticalLow and normalLow; a value
						// equal to normalLow gets no flag.
						if (cLow != null && resultValueAsFloat.floatValue() > cLow.floatValue() && nLow != null && resultValueAsFloat.floatValue() < nLow.floatValue()) {
							sWarn = "L";
						}
						// H only for a value strictly between normalHigh and criticalHigh; a value
						// equal to normalHigh gets no flag.
						if (nHigh != null && resultValueAsFloat.floatValue() > nHigh.floatValue() && cHigh != null && (resultValueAsFloat.floatValue() < cHigh.floatValue())) {
							sWarn = "H";
						}
						// sSignOut keeps CH only when criticalHigh is set and the value reaches
						// it. Otherwise it takes whatever sWarn became, so CH outranks every
						// earlier outcome.
						if (cHigh == null || !(resultValueAsFloat.floatValue() >= cHigh.floatValue())) {
							sSignOut = sWarn;
						}
						// Trace with criticalLow 2, normalLow 3.5, normalHigh 5 and criticalHigh
						// 7. A value of 1.8 keeps CL. A value of 3.0 is cleared and then becomes
						// L, 4.2 ends empty, and 6 becomes H. A value of 7.5 is cleared, misses H
						// and ends as CH.
						warn = sSignOut;
					} else {
						warn = "";
					}

					CardBinding cardBinding18 = resultViewHolder.binding;
					if (cardBinding18 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
						throw null;
					}
					TextView textView9 = cardBinding18.tvDes;
					Intrinsics.checkNotNullExpressionValue(textView9, "mViewBinding.tvDes");
					// Html.fromHtml parses the line, so markup inside the unit string is rendered
					// instead of shown as text.
					textView9.setText(Html.fromHtml(String.valueOf(rangeLine)));
					// tvWarn was hidden above and only becomes visible here for a non-empty flag.
					// The card never changes the flag's background, unlike the table row.
					if (!(warn.length() <= 0)) {
						CardBinding cardBinding19 = resultViewHolder.binding;
						if (cardBinding19 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
							throw null;
						}
						TextView textView10 = cardBinding19.tvWarn;
						Intrinsics.checkNotNullExpressionValue(textView10, "mViewBinding.tvWarn");
						textView10.setVisibility(View.VISIBLE);
						CardBinding cardBinding20 = resultViewHolder.binding;
						if (cardBinding20 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
							throw null;
						}
						TextView textView11 = cardBinding20.tvWarn;
						Intrinsics.checkNotNullExpressionValue(textView11, "mViewBinding.tvWarn");
						textView11.setText(warn);
					}
				} else {
					// no usable reference range, thus use the NoRef legend
					CardBinding cardBinding21 = resultViewHolder.binding;
					// This also replaces the header background and icon picked by the status chain
					// above, so any result with a non-null accepted and no range gets the same
					// header and medal icon.
					if (cardBinding21 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
						throw null;
					}
					TextView textView12 = cardBinding21.tvDes;
					Intrinsics.checkNotNullExpressionValue(textView12, "mViewBinding.tvDes");
					textView12.setText(sNoRef);
					CardBinding cardBinding22 = resultViewHolder.binding;
					if (cardBinding22 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
						throw null;
					}
					RelativeLayout relativeLayout4 = cardBinding22.header;
					relativeLayout4.setBackgroundResource(R.drawable.rectangle_test_lazur);
					CardBinding cardBinding23 = resultViewHolder.binding;
					if (cardBinding23 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
						throw null;
					}
					cardBinding23.ivIcon.setImageResource(R.drawable.ic_test_medal);
				}
			} else {
				// not done yet, thus use the NotDone legend
				CardBinding cardBinding24 = resultViewHolder.binding;
				// Reached only for a null accepted. The header turns white here, and the name,
				// value and description change from the white set above to appTextHeader; the next
				// bind resets them to white.
				if (cardBinding24 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				TextView textView13 = cardBinding24.tvDes;
				Intrinsics.checkNotNullExpressionValue(textView13, "mViewBinding.tvDes");
				textView13.setText("Not Done");
				CardBinding cardBinding25 = resultViewHolder.binding;
				if (cardBinding25 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				RelativeLayout relativeLayout5 = cardBinding25.header;
				relativeLayout5.setBackgroundResource(R.drawable.rectangle_test_white);
				CardBinding cardBinding26 = resultViewHolder.binding;
				if (cardBinding26 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				TextView textView14 = cardBinding26.tvName;
				Intrinsics.checkNotNullExpressionValue(textView14, "mViewBinding.tvName");
				Context context4 = textView14.getContext();
				textView14.setTextColor(ContextCompat.getColor(context4, R.color.appTextHeader));
				CardBinding cardBinding27 = resultViewHolder.binding;
				if (cardBinding27 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				TextView textView15 = cardBinding27.tvValue;
				Intrinsics.checkNotNullExpressionValue(textView15, "mViewBinding.tvValue");
				Context context5 = textView15.getContext();
				textView15.setTextColor(ContextCompat.getColor(context5, R.color.appTextHeader));
				CardBinding cardBinding28 = resultViewHolder.binding;
				if (cardBinding28 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				TextView textView16 = cardBinding28.tvDes;
				Intrinsics.checkNotNullExpressionValue(textView16, "mViewBinding.tvDes");
				Context context6 = textView16.getContext();
				textView16.setTextColor(ContextCompat.getColor(context6, R.color.appTextHeader));
			}
			// comment button
			String str = result.technicianComment;
			// The comment button shows when either comment is non-empty and hides only when both
			// are null or empty. Both outcomes return, which ends the card bind.
			if (str == null || str.length() == 0) {
				String str2 = result.signOutComment;
				if (str2 == null || str2.length() == 0) {
					CardBinding cardBinding29 = resultViewHolder.binding;
					if (cardBinding29 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
						throw null;
					}
					ImageView imageView = cardBinding29.btComment;
					Intrinsics.checkNotNullExpressionValue(imageView, "mViewBinding.btComment");
					imageView.setVisibility(View.GONE);
					return;
				}
			}
			CardBinding cardBinding30 = resultViewHolder.binding;
			if (cardBinding30 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
				throw null;
			}
			ImageView imageView2 = cardBinding30.btComment;
			Intrinsics.checkNotNullExpressionValue(imageView2, "mViewBinding.btComment");
			imageView2.setVisibility(View.VISIBLE);
			return;
		}
		// Table branch, for holders created with view type 1.
		if (viewHolder instanceof TableViewHolder) {
			TableViewHolder tableViewHolder = (TableViewHolder) viewHolder;
			Intrinsics.checkNotNullParameter(result, "item");
			tableViewHolder.result = result;
			// alternating row background
			if (tableViewHolder.getAdapterPosition() % 2 == 0) {
				ViewTableTestingResultBinding viewTableTestingResultBinding = tableViewHolder.binding;
				if (viewTableTestingResultBinding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				viewTableTestingResultBinding.container.setBackgroundResource(R.drawable.rectangle_background);
			} else {
				ViewTableTestingResultBinding viewTableTestingResultBinding2 = tableViewHolder.binding;
				if (viewTableTestingResultBinding2 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				viewTableTestingResultBinding2.container.setBackgroundResource(R.drawable.rectangle_white);
			}
			// test title
			ViewTableTestingResultBinding viewTableTestingResultBinding3 = tableViewHolder.binding;
			if (viewTableTestingResultBinding3 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
				throw null;
			}
			TextView textView17 = viewTableTestingResultBinding3.tvName;
			Intrinsics.checkNotNullExpressionValue(textView17, "mViewBinding.tvName");
			// As on the card, a null testName shows as null.
			textView17.setText(String.valueOf(result.testName));
			// performed on...
			ViewTableTestingResultBinding viewTableTestingResultBinding4 = tableViewHolder.binding;
			if (viewTableTestingResultBinding4 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
				throw null;
			}
			TextView textView18 = viewTableTestingResultBinding4.tvPerformed;
			Intrinsics.checkNotNullExpressionValue(textView18, "mViewBinding.tvPerformed");
			// instrumentName is concatenated into HTML and shown in bold, so a null prints as null
			// and markup in the name is interpreted.
			textView18.setText(Html.fromHtml("Performed on <b>" + result.instrumentName + "</b>"));
			// date
			ViewTableTestingResultBinding viewTableTestingResultBinding5 = tableViewHolder.binding;
			if (viewTableTestingResultBinding5 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
				throw null;
			}
			TextView textView19 = viewTableTestingResultBinding5.tvPerformedOnDate;
			Intrinsics.checkNotNullExpressionValue(textView19, "mViewBinding.tvPerformedOnDate");
			String sDate = result.performedOn;
			// A null date shows as empty text; otherwise DateUtils.formatDate decides the format.
			String mDate = sDate != null ? DateUtils.formatDate(sDate) : "";
			textView19.setText(mDate);
			// result value
			String resultText2 = result.resultText;
			// Same priority as the card: resultText, then resultValue, then sEmpty.
			if (resultText2 == null || resultText2.length() <= 0) {
				String str3 = result.resultValue;
				if (str3 == null || str3.length() <= 0) {
					ViewTableTestingResultBinding viewTableTestingResultBinding6 = tableViewHolder.binding;
					if (viewTableTestingResultBinding6 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
						throw null;
					}
					TextView textView20 = viewTableTestingResultBinding6.tvValue;
					Intrinsics.checkNotNullExpressionValue(textView20, "mViewBinding.tvValue");
					// sEmpty still holds its initial text here, because the card branch, which is
					// the only other place that writes it, returns before this code.
					String sEmpty2 = sEmpty;
					textView20.setText(sEmpty2);
				} else {
					ViewTableTestingResultBinding viewTableTestingResultBinding7 = tableViewHolder.binding;
					if (viewTableTestingResultBinding7 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
						throw null;
					}
					TextView textView21 = viewTableTestingResultBinding7.tvValue;
					Intrinsics.checkNotNullExpressionValue(textView21, "mViewBinding.tvValue");
					sEmpty = String.valueOf(result.resultValue);
					textView21.setText(sEmpty);
				}
			} else {
				ViewTableTestingResultBinding viewTableTestingResultBinding8 = tableViewHolder.binding;
				if (viewTableTestingResultBinding8 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				TextView textView22 = viewTableTestingResultBinding8.tvValue;
				Intrinsics.checkNotNullExpressionValue(textView22, "mViewBinding.tvValue");
				sEmpty = String.valueOf(result.resultText);
				textView22.setText(sEmpty);
			}
			// description text
			ViewTableTestingResultBinding viewTableTestingResultBinding9 = tableViewHolder.binding;
			if (viewTableTestingResultBinding9 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
				throw null;
			}
			TextView textView23 = viewTableTestingResultBinding9.tvWarn;
			Intrinsics.checkNotNullExpressionValue(textView23, "mViewBinding.tvWarn");
			// Hidden first, so a recycled row only shows a flag when this bind sets one.
			textView23.setVisibility(View.GONE);
			if (result.accepted != null) {
				// Same range test as the card: the NoRef text applies only when normalLow is 1E06F
				// or normalHigh is -1E06F.
				if (!Intrinsics.areEqual(result.normalLow, 1E06F) && !Intrinsics.areEqual(result.normalHigh, -1E06F)) {
					StringBuilder append2 = new StringBuilder().append(result.normalLow).append('-').append(result.normalHigh).append(' ');
					String rangeLine2 = append2.append(result.unitOfMeasure).toString();
					// As in the card branch, a result with no numeric value, or a bound that is not
					// set, gives no flag for the checks that need it.
					Float value = result.getResultValueAsFloat();
					Float c = result.criticalLow;
					// At or below criticalLow: red flag background, and sWarn keeps CL. Any other
					// case, including a null value, clears sWarn.
					if (value != null && c != null && value <= c) {
						ViewTableTestingResultBinding viewTableTestingResultBinding10 = tableViewHolder.binding;
						if (viewTableTestingResultBinding10 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
							throw null;
						}
						viewTableTestingResultBinding10.tvWarn.setBackgroundResource(R.drawable.rectangle_test_red);
					} else {
						sWarn = "";
					}
					Float value2 = result.getResultValueAsFloat();
					Float c2 = result.criticalLow;
					// Strictly between criticalLow and normalLow: yellow background and L.
					if (value2 != null && c2 != null && value2 > c2) {
						Float value3 = result.getResultValueAsFloat();
						Float c3 = result.normalLow;
						if (c3 != null && value3 < c3) {
							ViewTableTestingResultBinding viewTableTestingResultBinding11 = tableViewHolder.binding;
							if (viewTableTestingResultBinding11 == null) {
								Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
								throw null;
							}
							viewTableTestingResultBinding11.tvWarn.setBackgroundResource(R.drawable.rectangle_test_yellow);
							sWarn = "L";
						}
					}
					Float value4 = result.getResultValueAsFloat();
					Float c4 = result.normalHigh;
					// Strictly between normalHigh and criticalHigh: yellow background and H,
					// replacing anything set above.
					if (value4 != null && c4 != null && value4 > c4) {
						Float value5 = result.getResultValueAsFloat();
						Float c5 = result.criticalHigh;
						if (c5 != null && value5 < c5) {
							ViewTableTestingResultBinding viewTableTestingResultBinding12 = tableViewHolder.binding;
							if (viewTableTestingResultBinding12 == null) {
								Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
								throw null;
							}
							viewTableTestingResultBinding12.tvWarn.setBackgroundResource(R.drawable.rectangle_test_yellow);
							sWarn = "H";
						}
					}
					Float value6 = result.getResultValueAsFloat();
					Float c6 = result.criticalHigh;
					// At or above criticalHigh: red background, and the flag stays CH; otherwise
					// the flag is whatever sWarn became. With the bounds from the card trace, 7.5
					// goes red with CH, and 4.2 ends with an empty flag that stays hidden.
					if (value6 != null && c6 != null && value6 >= c6) {
						ViewTableTestingResultBinding viewTableTestingResultBinding13 = tableViewHolder.binding;
						if (viewTableTestingResultBinding13 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
							throw null;
						}
						viewTableTestingResultBinding13.tvWarn.setBackgroundResource(R.drawable.rectangle_test_red);
					} else {
						sSignOut = sWarn;
					}
					String str4 = sSignOut;
					ViewTableTestingResultBinding viewTableTestingResultBinding14 = tableViewHolder.binding;
					if (viewTableTestingResultBinding14 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
						throw null;
					}
					TextView textView24 = viewTableTestingResultBinding14.tvDes;
					Intrinsics.checkNotNullExpressionValue(textView24, "mViewBinding.tvDes");
					textView24.setText(Html.fromHtml(String.valueOf(rangeLine2)));

					// Only a non-empty flag makes tvWarn visible. Its background was already set
					// by the check that produced the flag, so a hidden flag's stale background
					// never shows.
					if (!(str4.length() <= 0)) {
						ViewTableTestingResultBinding viewTableTestingResultBinding15 = tableViewHolder.binding;
						if (viewTableTestingResultBinding15 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
							throw null;
						}
						TextView textView25 = viewTableTestingResultBinding15.tvWarn;
						Intrinsics.checkNotNullExpressionValue(textView25, "mViewBinding.tvWarn");
						textView25.setVisibility(View.VISIBLE);
						ViewTableTestingResultBinding viewTableTestingResultBinding16 = tableViewHolder.binding;
						if (viewTableTestingResultBinding16 == null) {
							Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
							throw null;
						}
						TextView textView26 = viewTableTestingResultBinding16.tvWarn;
						Intrinsics.checkNotNullExpressionValue(textView26, "mViewBinding.tvWarn");
						textView26.setText(str4);
					}
				} else {
					// no usable reference range, thus use the NoRef legend
					ViewTableTestingResultBinding viewTableTestingResultBinding17 = tableViewHolder.binding;
					// Unlike the card, the table row has no header or icon to recolor, so only the
					// description text changes.
					if (viewTableTestingResultBinding17 == null) {
						Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
						throw null;
					}
					TextView textView27 = viewTableTestingResultBinding17.tvDes;
					Intrinsics.checkNotNullExpressionValue(textView27, "mViewBinding.tvDes");
					textView27.setText(sNoRef);
				}
			} else {
				// not done yet, thus use the NotDone legend
				ViewTableTestingResultBinding viewTableTestingResultBinding18 = tableViewHolder.binding;
				if (viewTableTestingResultBinding18 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				TextView textView28 = viewTableTestingResultBinding18.tvDes;
				Intrinsics.checkNotNullExpressionValue(textView28, "mViewBinding.tvDes");
				textView28.setText("Not Done");
			}
			// buttons
			ViewTableTestingResultBinding viewTableTestingResultBinding19 = tableViewHolder.binding;
			if (viewTableTestingResultBinding19 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
				throw null;
			}
			// All five action buttons are hidden on every bind, whatever state the result is in.
			TextView textView29 = viewTableTestingResultBinding19.btOnHold;
			Intrinsics.checkNotNullExpressionValue(textView29, "mViewBinding.btOnHold");
			textView29.setVisibility(View.GONE);
			ViewTableTestingResultBinding viewTableTestingResultBinding20 = tableViewHolder.binding;
			if (viewTableTestingResultBinding20 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
				throw null;
			}
			TextView textView30 = viewTableTestingResultBinding20.btNotOnHold;
			Intrinsics.checkNotNullExpressionValue(textView30, "mViewBinding.btNotOnHold");
			textView30.setVisibility(View.GONE);
			ViewTableTestingResultBinding viewTableTestingResultBinding21 = tableViewHolder.binding;
			if (viewTableTestingResultBinding21 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
				throw null;
			}
			TextView textView31 = viewTableTestingResultBinding21.btAccepted;
			Intrinsics.checkNotNullExpressionValue(textView31, "mViewBinding.btAccepted");
			textView31.setVisibility(View.GONE);
			ViewTableTestingResultBinding viewTableTestingResultBinding22 = tableViewHolder.binding;
			if (viewTableTestingResultBinding22 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
				throw null;
			}
			TextView textView32 = viewTableTestingResultBinding22.btNotAccepted;
			Intrinsics.checkNotNullExpressionValue(textView32, "mViewBinding.btNotAccepted");
			textView32.setVisibility(View.GONE);
			ViewTableTestingResultBinding viewTableTestingResultBinding23 = tableViewHolder.binding;
			if (viewTableTestingResultBinding23 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
				throw null;
			}
			TextView textView33 = viewTableTestingResultBinding23.btReject;
			Intrinsics.checkNotNullExpressionValue(textView33, "mViewBinding.btReject");
			textView33.setVisibility(View.GONE);
			// technician comment
			String str5 = result.technicianComment;
			// The technician line appears only for a non-empty comment and is hidden otherwise, so
			// a recycled row drops an earlier comment.
			if (str5 == null || str5.length() == 0) {
				ViewTableTestingResultBinding viewTableTestingResultBinding24 = tableViewHolder.binding;
				if (viewTableTestingResultBinding24 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				TextView textView34 = viewTableTestingResultBinding24.tvTechnicianComment;
				Intrinsics.checkNotNullExpressionValue(textView34, "mViewBinding.tvTechnicianComment");
				textView34.setVisibility(View.GONE);
			} else {
				ViewTableTestingResultBinding viewTableTestingResultBinding25 = tableViewHolder.binding;
				if (viewTableTestingResultBinding25 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				TextView textView35 = viewTableTestingResultBinding25.tvTechnicianComment;
				Intrinsics.checkNotNullExpressionValue(textView35, "mViewBinding.tvTechnicianComment");
				textView35.setVisibility(View.VISIBLE);
				SpannableStringBuilder builder = new SpannableStringBuilder();
				ViewTableTestingResultBinding viewTableTestingResultBinding26 = tableViewHolder.binding;
				if (viewTableTestingResultBinding26 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				TextView textView36 = viewTableTestingResultBinding26.tvTechnicianComment;
				Intrinsics.checkNotNullExpressionValue(textView36, "mViewBinding.tvTechnicianComment");
				Context context7 = textView36.getContext();
				// On screen the single space is replaced by the technician icon through the
				// ImageSpan. The rest is HTML: a bold label, then the raw comment, so markup
				// inside the comment is interpreted.
				builder.append(" ", new ImageSpan(context7, R.drawable.ic_comment_technician), 0).append(Html.fromHtml(" <b>&nbsp; " + "Technician says: </b>" + result.technicianComment));

				ViewTableTestingResultBinding viewTableTestingResultBinding27 = tableViewHolder.binding;
				if (viewTableTestingResultBinding27 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				TextView textView37 = viewTableTestingResultBinding27.tvTechnicianComment;
				Intrinsics.checkNotNullExpressionValue(textView37, "mViewBinding.tvTechnicianComment");
				textView37.setText(builder);
			}
			// sign-out comment
			String str6 = result.signOutComment;
			// Same pattern for the sign-out comment. The empty case returns early, and both cases
			// end the bind.
			if (str6 == null || str6.length() == 0) {
				ViewTableTestingResultBinding viewTableTestingResultBinding28 = tableViewHolder.binding;
				if (viewTableTestingResultBinding28 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
					throw null;
				}
				TextView textView38 = viewTableTestingResultBinding28.tvSignoutComment;
				Intrinsics.checkNotNullExpressionValue(textView38, "mViewBinding.tvSignoutComment");
				textView38.setVisibility(View.GONE);
				return;
			}
			ViewTableTestingResultBinding viewTableTestingResultBinding31 = tableViewHolder.binding;
			if (viewTableTestingResultBinding31 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
				throw null;
			}
			TextView textView41 = viewTableTestingResultBinding31.tvSignoutComment;
			Intrinsics.checkNotNullExpressionValue(textView41, "mViewBinding.tvSignoutComment");
			textView41.setVisibility(View.VISIBLE);
			SpannableStringBuilder builder2 = new SpannableStringBuilder();
			ViewTableTestingResultBinding viewTableTestingResultBinding32 = tableViewHolder.binding;
			if (viewTableTestingResultBinding32 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
				throw null;
			}
			TextView textView42 = viewTableTestingResultBinding32.tvSignoutComment;
			Intrinsics.checkNotNullExpressionValue(textView42, "mViewBinding.tvSignoutComment");
			Context context8 = textView42.getContext();
			// Icon span plus a bold label, built as for the technician comment but with the
			// sign-out icon.
			builder2.append(" ", new ImageSpan(context8, R.drawable.ic_comment_signout), 0).append(Html.fromHtml(" <b>&nbsp; " + "Sign-Out says: </b>" + result.signOutComment));

			ViewTableTestingResultBinding viewTableTestingResultBinding33 = tableViewHolder.binding;
			if (viewTableTestingResultBinding33 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
				throw null;
			}
			TextView textView43 = viewTableTestingResultBinding33.tvSignoutComment;
			Intrinsics.checkNotNullExpressionValue(textView43, "mViewBinding.tvSignoutComment");
			textView43.setText(builder2);
		}
	}

	/**
	 * Builds a holder for viewType 1 from view_table_testing_result, and for any other type from
	 * view_testing_result. Each child view is fetched by ID and checked for null before the
	 * binding is built. The first missing view ends creation with a NullPointerException carrying
	 * that ID's resource name, so the layouts and these lookups must stay in step.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
		if (viewType == 1) {
			// attachToRoot is false because RecyclerView attaches the view itself; the parent only
			// supplies layout params.
			View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_table_testing_result, viewGroup, false);
			// The inflated root must be a LinearLayout, or this cast throws ClassCastException.
			// The same view is later passed to the binding as both root and container.
			LinearLayout container = (LinearLayout) view;
			// Views are looked up one by one, and id tracks the current ID, so the exception below
			// names the first missing view.
			int id = R.id.btAccepted;
			AppCompatTextView btAccepted = (AppCompatTextView) view.findViewById(id);
			if (btAccepted != null) {
				id = R.id.btNotAccepted;
				AppCompatTextView btNotAccepted = (AppCompatTextView) view.findViewById(id);
				if (btNotAccepted != null) {
					id = R.id.btNotOnHold;
					AppCompatTextView btNotOnHold = (AppCompatTextView) view.findViewById(id);
					if (btNotOnHold != null) {
						id = R.id.btOnHold;
						AppCompatTextView btOnHold = (AppCompatTextView) view.findViewById(id);
						if (btOnHold != null) {
							id = R.id.btReject;
							AppCompatTextView btReject = (AppCompatTextView) view.findViewById(id);
							if (btReject != null) {
								id = R.id.tvDes;
								AppCompatTextView tvDes = (AppCompatTextView) view.findViewById(id);
								if (tvDes != null) {
									id = R.id.tvName;
									AppCompatTextView tvName = (AppCompatTextView) view.findViewById(id);
									if (tvName != null) {
										id = R.id.tvPerformed;
										AppCompatTextView tvPerformed = (AppCompatTextView) view.findViewById(id);
										if (tvPerformed != null) {
											id = R.id.tvPerformedOnDate;
											AppCompatTextView tvPerformedOnDate = (AppCompatTextView) view.findViewById(id);
											if (tvPerformedOnDate != null) {
												id = R.id.tvSignoutComment;
												AppCompatTextView tvSignoutComment = (AppCompatTextView) view.findViewById(id);
												if (tvSignoutComment != null) {
													id = R.id.tvTechnicianComment;
													AppCompatTextView tvTechnicianComment = (AppCompatTextView) view.findViewById(id);
													if (tvTechnicianComment != null) {
														id = R.id.tvValue;
														AppCompatTextView tvValue = (AppCompatTextView) view.findViewById(id);
														if (tvValue != null) {
															id = R.id.tvWarn;
															AppCompatTextView tvWarn = (AppCompatTextView) view.findViewById(id);
															if (tvWarn != null) {
																ViewTableTestingResultBinding viewTableTestingResultBinding = new ViewTableTestingResultBinding((LinearLayout) view, container, btAccepted, btNotAccepted, btNotOnHold, btOnHold, btReject, tvDes, tvName, tvPerformed, tvPerformedOnDate, tvSignoutComment, tvTechnicianComment, tvValue, tvWarn);
																Intrinsics.checkNotNullExpressionValue(viewTableTestingResultBinding, "ViewTableTestingResultBi\u2026roup, false\n            )");
																LinearLayout linearLayout = viewTableTestingResultBinding.root;
																Intrinsics.checkNotNullExpressionValue(linearLayout, "viewBinding.root");
																TableViewHolder tableViewHolder = new TableViewHolder(linearLayout);
																Intrinsics.checkNotNullParameter(viewTableTestingResultBinding, "viewBinding");
																// binding is set before the holder is returned, so
																// the uninitialized guards in onBindViewHolder never
																// throw for holders made here.
																tableViewHolder.binding = viewTableTestingResultBinding;
																// container is the root view itself, so the listener
																// sits on the whole row. It is given the holder,
																// whose result field each bind updates.
																viewTableTestingResultBinding.container.setOnClickListener(new TestingResultClickListener(tableViewHolder));
																return tableViewHolder;
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
			// Reached only after a failed lookup, since every successful path returns. id still
			// holds that view's ID.
			String resourceName = view.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
		// Card layout, used for view type 0 or any value other than 1. Its root must be a
		// RelativeLayout, which serves as both root and header in the binding.
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_testing_result, viewGroup, false);
		RelativeLayout header = (RelativeLayout) view;
		int id = R.id.btComment;
		ImageView btComment = (ImageView) view.findViewById(id);
		if (btComment != null) {
			id = R.id.ivIcon;
			ImageView ivIcon = (ImageView) view.findViewById(id);
			if (ivIcon != null) {
				id = R.id.tvDes;
				AppCompatTextView tvDes = (AppCompatTextView) view.findViewById(id);
				if (tvDes != null) {
					id = R.id.tvName;
					AppCompatTextView tvName = (AppCompatTextView) view.findViewById(id);
					if (tvName != null) {
						id = R.id.tvValue;
						AppCompatTextView tvValue = (AppCompatTextView) view.findViewById(id);
						if (tvValue != null) {
							id = R.id.tvWarn;
							AppCompatTextView tvWarn = (AppCompatTextView) view.findViewById(id);
							if (tvWarn != null) {
								CardBinding cardBinding = new CardBinding((RelativeLayout) view, header, btComment, ivIcon, tvDes, tvName, tvValue, tvWarn);
								Intrinsics.checkNotNullExpressionValue(cardBinding, "ViewTestingResultBinding\u2026roup, false\n            )");
								RelativeLayout root = cardBinding.root;
								Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
								ResultViewHolder resultViewHolder = new ResultViewHolder(root);
								Intrinsics.checkNotNullParameter(cardBinding, "viewBinding");
								resultViewHolder.binding = cardBinding;
								// The comment button and the header each get their own
								// CardClickListener, built with selectors 0 and 1. Because header
								// is the root view, the second listener is attached to the whole
								// card.
								cardBinding.btComment.setOnClickListener(new CardClickListener(0, resultViewHolder));
								CardBinding cardBinding2 = resultViewHolder.binding;
								if (cardBinding2 == null) {
									Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
									throw null;
								}
								cardBinding2.header.setOnClickListener(new CardClickListener(1, resultViewHolder));
								return resultViewHolder;
							}
						}
					}
				}
			}
		}
		// Reached only after a failed lookup. As in the table branch, id still holds the ID of the
		// missing view.
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public int getItemCount() {
		// The row count is the list size, so an empty list shows no rows.
		return items.size();
	}

	/**
	 * Table-row holder. onCreateViewHolder sets binding once right after construction, and each
	 * bind replaces result.
	 */
	public final class TableViewHolder extends RecyclerView.ViewHolder {

		public TestingResult result;
		public ViewTableTestingResultBinding binding;
		/**
		 * The adapter that created this holder.
		 */
		public final TestingResultAdapter adapter = TestingResultAdapter.this;

		public TableViewHolder(View view) {
			super(view);
			Intrinsics.checkNotNullParameter(view, "view");
		}
	}

	/**
	 * Card holder with the same pattern: onCreateViewHolder sets binding once, and each bind
	 * replaces result.
	 */
	public final class ResultViewHolder extends RecyclerView.ViewHolder {

		public TestingResult result;
		public CardBinding binding;
		public final TestingResultAdapter adapter = TestingResultAdapter.this;

		public ResultViewHolder(View view) {
			super(view);
			Intrinsics.checkNotNullParameter(view, "view");
		}
	}
}
