/*
 * Shows one test result, passed in under the "test" argument, as a full-width dialog. The header
 * holds the test name, and the value line holds the result with its reference range. The
 * technician and sign-out comments each appear with an icon only when they are present.
 */
package app.di.fragment

import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import galrerio.cloud.app.R
import galrerio.cloud.app.data.model.TestingResult

class CommentDialogFragment : InjectableFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_test_comment, container, false)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageView>(R.id.btClose).setOnClickListener { dismiss() }
        // Without the argument nothing is filled in, and the layout keeps its default texts and
        // visibilities.
        val result = arguments?.getParcelable<TestingResult>("test") ?: return


        view.findViewById<AppCompatTextView>(R.id.tvHeader).apply {
            text = result.testName.toString()
        }

        // Takes the first non-empty of resultText and resultValue, else "..."; resultText "" and
        // resultValue "7.2" give "7.2".
        val resultValue = result.resultText.takeIf { !it.isNullOrEmpty() }?.toString()
            ?: result.resultValue.takeIf { !it.isNullOrEmpty() }?.toString()
            ?: "..."

        // A null accepted gives "Not Done". Otherwise the text is low-high plus unit, so low 3.5,
        // high 5.0 and unit "mmol/L" give "3.5-5.0 mmol/L".
        val testWithRange =
            if (result.accepted == null) "Not Done"
            else {
                // If either bound holds this value (low 1e6 or high -1e6), "No Ref Ranges"
                // replaces the range.
                if (result.normalLow == 1e6f
                    || result.normalHigh == -1e6f
                ) {
                    "No Ref Ranges"
                } else "${result.normalLow}-${result.normalHigh} ${result.unitOfMeasure}"
            }
        view.findViewById<AppCompatTextView>(R.id.tvValue).apply {
            // Parsed as HTML, so the value shows bold and the range follows in parentheses; the
            // interpolated texts are parsed as HTML too.
            text = Html.fromHtml("<b> $resultValue </b>($testWithRange)")
        }
        if (!result.technicianComment.isNullOrEmpty()) {
            view.findViewById<AppCompatTextView>(R.id.tvTechnicianComment).apply {
                visibility = View.VISIBLE
                val commentBuilder = SpannableStringBuilder()
                // The icon span covers the single leading space, so the drawable takes that
                // character's place before the bold label and the comment.
                commentBuilder.append(
                    " ",
                    ImageSpan(context, R.drawable.ic_comment_technician),
                    0
                ).append(
                    Html.fromHtml(" <b>&nbsp; Technician says: </b>${result.technicianComment}")
                )
                text = commentBuilder
            }

        } else
            view.findViewById<AppCompatTextView>(R.id.tvTechnicianComment).apply {
                // Hidden when the comment is null or empty, so no lone label or icon shows.
                visibility = View.GONE
            }
        if (!result.signOutComment.isNullOrEmpty()) {
            view.findViewById<AppCompatTextView>(R.id.tvSignoutComment).apply {
                visibility = View.VISIBLE
                val commentBuilder = SpannableStringBuilder()
                commentBuilder.append(
                    " ",
                    ImageSpan(context, R.drawable.ic_comment_signout),
                    0
                ).append(
                    Html.fromHtml(" <b>&nbsp; Sign-Out says: </b>${result.signOutComment}")
                )
                text = commentBuilder
            }

        } else
            view.findViewById<AppCompatTextView>(R.id.tvSignoutComment).apply {
                // Same rule for the sign-out comment.
                visibility = View.GONE
            }
    }

    override fun onDestroyView() {
        // Only defers to the superclass; nothing here holds running work to release.
        super.onDestroyView()
    }

}
