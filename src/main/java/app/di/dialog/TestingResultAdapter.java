/*
 * Shows a history of testing results in a RecyclerView, with a chart row first and then one row
 * per result. getItemCount and getItemViewType reserve position 0 for the chart whenever the list
 * is non-empty, and onCreateViewHolder picks the layout and binding from that view type. For the
 * chart, onBindViewHolder turns every result into a JavaScript data row and loads a scatter-chart
 * page into a WebView. For the other rows it fills dates, values, range flags and comments from
 * the result at the position minus one. Both paths read the shared results list, and escapeJs
 * guards any text placed inside the page's script.
 */
package app.di.dialog;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import galrerio.cloud.app.R;
import galrerio.cloud.app.data.model.TestingResult;

import app.ui.binding.ProfileBinding;
import app.ui.binding.WebBinding;

import app.util.DateUtils;


import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Uses two holder types: view type 1 is the chart and view type 0 is a result row. The list index
 * of a result row is always its adapter position minus one.
 */
public final class TestingResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callers fill or replace this list. The adapter keeps no copy of its own and reads it again
     * on every count and every bind.
     */
    public List<TestingResult> results;

    public TestingResultAdapter() {
        this.results = new ArrayList();
    }


    /**
     * Position 0 maps to type 1, the chart, and every other position maps to type 0, a result row.
     * This matches the branch taken in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return 0;
    }


    @Override
    public int getItemCount() {
        // An empty list gives no rows at all, not even the chart. That is what lets the chart
        // branch read results.get(0) without a size check.
        if (this.results.isEmpty()) {
            return 0;
        }
        // Adds one row for the chart. For example, three results give four rows, with the results
        // at positions 1 to 3.
        return this.results.size() + 1;
    }


    /**
     * Position 0 fills the chart holder and every other position fills a result row. Each branch
     * checks the holder's type first and does nothing when it does not match.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (position == 0) {
            if (holder instanceof ChartViewHolder) {
                ChartViewHolder chartViewHolder = (ChartViewHolder) holder;
                List<TestingResult> results = this.results;
                chartViewHolder.results = results;
                // The title and the axis label come from the first result only. A list that mixes
                // tests would still be labelled with that first result's name and unit.
                String name = results.get(0).testName;
                String units = results.get(0).unitOfMeasure;
                Iterator<TestingResult> it = results.iterator();
                // test collects the data rows as JavaScript array text. html stays empty unless
                // every value parses as a number.
                String test = "";
                String html = "";
                boolean allNumeric = true;
                while (it.hasNext()) {
                    TestingResult item = it.next();
                    String value;
                    // Prefers resultValue, then resultText, and falls back to 0, so a result with
                    // neither is still plotted, at zero.
                    if (item.resultValue != null && item.resultValue.length() > 0) {
                        value = String.valueOf(item.resultValue);
                    } else if (item.resultText != null && item.resultText.length() > 0) {
                        value = String.valueOf(item.resultText);
                    } else {
                        value = "0";
                    }
                    // Float.parseFloat serves only as a check and its result is dropped. The text
                    // itself is written into the script as the point's number.
                    try {
                        Float.parseFloat(value);
                    } catch (Exception e) {
                        // a non-numeric result leaves the chart empty
                        allNumeric = false;
                        break;
                    }
                    // The colour is worked out from getResultValueAsFloat and the four bounds, not
                    // from the plotted text.
                    Boolean flag = item.accepted;
                    // point colour: red when critical or without ranges, yellow when outside the reference range
                    String resultVal = "#ed5565";
                    // Worked example with refLow 4, refHigh 10, criticalLow 2 and criticalHigh 15:
                    // 6 gives green, 3 or 12 gives yellow, and 1 or 15 stays red. A null completed
                    // flag, a refLow of 1E06F or a refHigh of -1E06F also keep the red starting
                    // value. A bound that is not set takes no part in the checks.
                    if (flag != null && !(item.normalLow != null && item.normalLow == 1E06F) && !(item.normalHigh != null && item.normalHigh == -1E06F)) {
                        // Starts red at or below criticalLow and green otherwise. Only a value
                        // strictly between criticalLow and normalLow turns it yellow.
                        String lowColor = item.criticalLow != null && item.getResultValueAsFloat() <= item.criticalLow ? "#ed5565" : "#28a745";
                        if (item.criticalLow != null && item.normalLow != null && item.getResultValueAsFloat() > item.criticalLow && item.getResultValueAsFloat() < item.normalLow) {
                            lowColor = "#f8ac59";
                        }
                        String highColor = "#f8ac59";
                        // highColor stays yellow only for a value strictly between normalHigh and
                        // criticalHigh. Otherwise it takes the low-side colour.
                        if (!(item.normalHigh != null && item.criticalHigh != null && item.getResultValueAsFloat() > item.normalHigh && item.getResultValueAsFloat() < item.criticalHigh)) {
                            highColor = lowColor;
                        }
                        // At or above criticalHigh the red starting value is kept, and this
                        // overrides anything the low-side checks chose.
                        if (!(item.criticalHigh != null && item.getResultValueAsFloat() >= item.criticalHigh)) {
                            resultVal = highColor;
                        }
                    }
                    String date = item.performedOn;
                    // A null date skips formatting and is passed on to the row unchanged.
                    if (date != null) {
                        try {
                            // First tries a timestamp with milliseconds and a zone offset such as
                            // Z or +02:00, then the same form without milliseconds. If both fail,
                            // the raw text becomes the label. The output keeps only the day and
                            // the short month name, in the device's default time zone and locale.
                            Date parsed = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").parse(date);
                            date = new SimpleDateFormat("dd MMM").format(parsed);
                        } catch (Exception e) {
                            try {
                                Date parsed = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").parse(date);
                                date = new SimpleDateFormat("dd MMM").format(parsed);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    // Each point becomes ['label', value, 'colour'], matching the three columns of
                    // the header row. The comma after the last row is allowed in a JavaScript
                    // array literal.
                    StringBuilder row = new StringBuilder();
                    row.append(test);
                    row.append("['");
                    row.append(escapeJs(date));
                    row.append("', ");
                    row.append(value);
                    row.append(", '");
                    row.append(resultVal);
                    row.append("'],\n");
                    test = row.toString();
                }
                // The page fetches the chart library from the network when it is shown. It also
                // needs JavaScript, which onCreateViewHolder enables.
                if (allNumeric) {
                    StringBuilder page = new StringBuilder();
                    page.append("<html>\n");
                    page.append("<head>\n");
                    page.append("<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" />\n");
                    page.append("    <script type=\"text/javascript\" src=\"https://www.gstatic.com/charts/loader.js\"></script>\n");
                    page.append("    <script type=\"text/javascript\">\n");
                    page.append("      google.charts.load('current', {'packages':['corechart']});\n");
                    page.append("      google.charts.setOnLoadCallback(drawChart);\n");
                    page.append("      function drawChart() {\n");
                    page.append("        var data = google.visualization.arrayToDataTable([\n");
                    // The { role: 'style' } column lets the third value of each row set that
                    // point's colour.
                    page.append("           ['Test date', 'Test result', { role: 'style' }],\n");
                    page.append(test);
                    page.append("        ]);\n");
                    page.append("        var options = {\n");
                    page.append("                        title: '");
                    page.append(escapeJs(name));
                    page.append("',\n");
                    page.append("                        hAxis: {title: ''},\n");
                    page.append("                        vAxis: {title: '");
                    page.append(escapeJs(units));
                    page.append("', gridlines: {count: 4}},\n");
                    page.append("                        legend: 'none'\n");
                    page.append("                      };\n");
                    page.append("        var chart = new google.visualization.ScatterChart(document.getElementById('chart_div'));\n");
                    page.append("        chart.draw(data, options);\n");
                    page.append("      }\n");
                    page.append("    </script>\n");
                    page.append("</head>\n");
                    page.append("<body>\n");
                    page.append("<div id=\"chart_div\" style=\"width: 100%; height: 100%;\"></div>\n");
                    page.append("</body>\n");
                    page.append("</html>");
                    html = page.toString();
                }

                // html stays empty when any value failed to parse.
                if (html.length() == 0) {
                    // Hides the whole container, not just the WebView. Returning here also skips
                    // loading a page.
                    chartViewHolder.binding.content.setVisibility(View.GONE);
                    return;
                }
                // Visibility is set back explicitly because a recycled holder may still be hidden
                // from an earlier bind.
                chartViewHolder.binding.content.setVisibility(View.VISIBLE);
                // The page is loaded from a string with no base URL, so the chart script is
                // reached through its absolute https address.
                chartViewHolder.binding.chart.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            } else {
                return;
            }
        } else {
            // Offsets by one for the chart row, so position 1 shows results.get(0).
            TestingResult result = this.results.get(position - 1);
            if (holder instanceof ResultViewHolder) {
                ResultViewHolder resultHolder = (ResultViewHolder) holder;
                // Stripes rows by adapter position, which counts the chart row. The first result
                // (position 1) gets rectangle_background and the second gets rectangle_white.
                if (resultHolder.getAdapterPosition() % 2 != 0) {
                    resultHolder.binding.container.setBackgroundResource(R.drawable.rectangle_background);
                } else {
                    resultHolder.binding.container.setBackgroundResource(R.drawable.rectangle_white);
                }
                String performedOn = result.performedOn;
                // A missing date sets empty text, so no old value from a recycled row is left
                // behind.
                String fVal = performedOn != null ? DateUtils.shortDate(performedOn) : "";
                resultHolder.binding.tvPerformedOnDate.setText(fVal);
                resultHolder.binding.tvReqId.setText("Req #" + result.requisitionID);
                String numericResult;
                // Shows resultValue, else resultText, else "..." for a result with neither.
                if (result.resultValue != null && result.resultValue.length() > 0) {
                    numericResult = String.valueOf(result.resultValue);
                } else if (result.resultText != null && result.resultText.length() > 0) {
                    numericResult = String.valueOf(result.resultText);
                } else {
                    numericResult = "...";
                }

                // Hidden first on every bind because a recycled holder may still carry another
                // result's flag. It is shown again only when a check below sets a flag.
                resultHolder.binding.tvWarn.setVisibility(View.GONE);
                String statusText = "Not Done";
                String warnText = "";

                // A null accepted value keeps the text Not Done and shows no flag. The sentinel
                // bounds show No Ref Ranges instead of a range.
                if (result.accepted != null) {
                    if ((result.normalLow != null && result.normalLow == 1E06F) || (result.normalHigh != null && result.normalHigh == -1E06F)) {
                        statusText = "No Ref Ranges";
                    } else {
                        // Builds the low-high range followed by the unit, and that text is shown
                        // in brackets after the value.
                        statusText = result.normalLow + "-" + result.normalHigh + " " + result.unitOfMeasure;
                        // A result with no numeric value, or a bound that is not set, sets no flag
                        boolean numeric = result.getResultValueAsFloat() != null;
                        // The four checks run in the order CL, L, H, CH, and each match overwrites
                        // the text and background, so the last match wins. With criticalLow 2,
                        // normalLow 4, normalHigh 10 and criticalHigh 15, a value of 2 gives CL, 3
                        // gives L, 12 gives H, 15 gives CH and 7 gives no flag.
                        boolean isCritical = numeric && result.criticalLow != null && result.getResultValueAsFloat() <= result.criticalLow;
                        if (isCritical) {
                            resultHolder.binding.tvWarn.setBackgroundResource(R.drawable.rectangle_test_red);
                            warnText = "CL";
                        }
                        boolean isLow = numeric && result.criticalLow != null && result.normalLow != null && result.getResultValueAsFloat() > result.criticalLow && result.getResultValueAsFloat() < result.normalLow;
                        if (isLow) {
                            resultHolder.binding.tvWarn.setBackgroundResource(R.drawable.rectangle_test_yellow);
                            warnText = "L";
                        }
                        boolean isHigh = numeric && result.normalHigh != null && result.criticalHigh != null && result.getResultValueAsFloat() > result.normalHigh && result.getResultValueAsFloat() < result.criticalHigh;
                        if (isHigh) {
                            resultHolder.binding.tvWarn.setBackgroundResource(R.drawable.rectangle_test_yellow);
                            warnText = "H";
                        }
                        boolean isCriticalHigh = numeric && result.criticalHigh != null && result.getResultValueAsFloat() >= result.criticalHigh;
                        if (isCriticalHigh) {
                            resultHolder.binding.tvWarn.setBackgroundResource(R.drawable.rectangle_test_red);
                            warnText = "CH";
                        }
                        // Text and visibility are set only when some flag matched, so otherwise
                        // the badge stays hidden from the reset above.
                        if (warnText.length() > 0) {
                            resultHolder.binding.tvWarn.setVisibility(View.VISIBLE);
                            resultHolder.binding.tvWarn.setText(warnText);
                        }
                    }
                }
                // Html.fromHtml renders the value in bold followed by the status in brackets, for
                // example <b> 7 </b>(Not Done).
                StringBuilder valueHtml = new StringBuilder();
                valueHtml.append("<b> ");
                valueHtml.append(numericResult);
                valueHtml.append(" </b>(");
                valueHtml.append(statusText);
                valueHtml.append(')');
                resultHolder.binding.tvValue.setText(Html.fromHtml(valueHtml.toString()));
                resultHolder.binding.tvInstrument.setText(result.instrumentName);
                resultHolder.binding.tvBarcode.setText(result.specimenBarcode);
                // Every bind hides the action buttons of this layout, so none of them appear in
                // this history list.
                resultHolder.binding.btOnHold.setVisibility(View.GONE);
                resultHolder.binding.btNotOnHold.setVisibility(View.GONE);
                resultHolder.binding.btAccepted.setVisibility(View.GONE);
                resultHolder.binding.btNotAccepted.setVisibility(View.GONE);
                resultHolder.binding.btReject.setVisibility(View.GONE);
                String technComment = result.technicianComment;
                // Each of the three comment blocks follows one pattern. It is hidden when the
                // comment is empty; otherwise it shows a comment icon drawn over a single space,
                // then the HTML-rendered comment with its author in italics. Both branches set
                // visibility because holders are recycled.
                if (technComment == null || technComment.length() == 0) {
                    resultHolder.binding.tvTechnicianComment.setVisibility(View.GONE);
                } else {
                    resultHolder.binding.tvTechnicianComment.setVisibility(View.VISIBLE);
                    SpannableStringBuilder commentText = new SpannableStringBuilder();
                    Context context = resultHolder.binding.tvTechnicianComment.getContext();
                    // The ImageSpan covers only the leading space, so the icon sits before the
                    // label and the text appended after it.
                    commentText.append(" ", new ImageSpan(context, R.drawable.ic_comment_text), 0).append(Html.fromHtml(new StringBuilder(" <b>&nbsp; Analyst says: </b>").append(result.technicianComment).append(" -<i>").append(result.performedBy).append("</i>").toString()));
                    resultHolder.binding.tvTechnicianComment.setText(commentText);
                }

                // Same pattern for the sign-out comment, with signedOutBy as the author.
                String signoutComment = result.signOutComment;
                if (signoutComment == null || signoutComment.length() == 0) {
                    resultHolder.binding.tvSignoutComment.setVisibility(View.GONE);
                } else {
                    resultHolder.binding.tvSignoutComment.setVisibility(View.VISIBLE);
                    SpannableStringBuilder commentText = new SpannableStringBuilder();
                    Context context = resultHolder.binding.tvSignoutComment.getContext();
                    commentText.append(" ", new ImageSpan(context, R.drawable.ic_comment_text), 0).append(Html.fromHtml(new StringBuilder(" <b>&nbsp; Sign-Out says: </b>").append(result.signOutComment).append(" -<i>").append(result.signedOutBy).append("</i>").toString()));
                    resultHolder.binding.tvSignoutComment.setText(commentText);
                }

                // Same pattern for the verification comment, with verifiedBy as the author.
                String comment = result.verificationComment;
                if (comment == null || comment.length() == 0) {
                    resultHolder.binding.tvVerifyComment.setVisibility(View.GONE);
                } else {
                    resultHolder.binding.tvVerifyComment.setVisibility(View.VISIBLE);
                    SpannableStringBuilder commentText = new SpannableStringBuilder();
                    Context context = resultHolder.binding.tvVerifyComment.getContext();
                    commentText.append(" ", new ImageSpan(context, R.drawable.ic_comment_text), 0).append(Html.fromHtml(new StringBuilder(" <b>&nbsp; Verifier says: </b>").append(result.verificationComment).append(" -<i>").append(result.verifiedBy).append("</i>").toString()));
                    resultHolder.binding.tvVerifyComment.setText(commentText);
                }
            }
        }
    }

    /**
     * Type 0 inflates a result row and looks up its fourteen named views. Any other type builds
     * the chart holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.view_history_testing_result, viewGroup, false);
            LinearLayout layout = (LinearLayout) view;
            // Each lookup throws when the holder is created if the layout lacks that id, rather
            // than failing later during a bind.
            AppCompatTextView btAccepted = requireView(view, R.id.btAccepted);
            AppCompatTextView btNotAccepted = requireView(view, R.id.btNotAccepted);
            AppCompatTextView btNotOnHold = requireView(view, R.id.btNotOnHold);
            AppCompatTextView btOnHold = requireView(view, R.id.btOnHold);
            AppCompatTextView btReject = requireView(view, R.id.btReject);
            AppCompatTextView tvBarcode = requireView(view, R.id.tvBarcode);
            AppCompatTextView tvInstrument = requireView(view, R.id.tvInstrument);
            AppCompatTextView tvPerformedOnDate = requireView(view, R.id.tvPerformedOnDate);
            AppCompatTextView tvReqId = requireView(view, R.id.tvReqId);
            AppCompatTextView tvSignoutComment = requireView(view, R.id.tvSignoutComment);
            AppCompatTextView tvTechnicianComment = requireView(view, R.id.tvTechnicianComment);
            AppCompatTextView tvValue = requireView(view, R.id.tvValue);
            AppCompatTextView tvVerifyComment = requireView(view, R.id.tvVerifyComment);
            AppCompatTextView tvWarn = requireView(view, R.id.tvWarn);
            // The inflated root is passed twice, once as the binding's root and once as its layout
            // view.
            ProfileBinding viewBinding = new ProfileBinding((LinearLayout) view, layout, btAccepted, btNotAccepted,
                    btNotOnHold, btOnHold, btReject, tvBarcode, tvInstrument, tvPerformedOnDate, tvReqId,
                    tvSignoutComment, tvTechnicianComment, tvValue, tvVerifyComment, tvWarn);
            LinearLayout linearLayout = viewBinding.root;

            ResultViewHolder holder = new ResultViewHolder(linearLayout);
            // The binding is assigned after construction, and onBindViewHolder reads it without a
            // null check, so it must be set before the holder is returned.
            holder.binding = viewBinding;

            return holder;
        }

        View view = inflater.inflate(R.layout.view_history_chart, viewGroup, false);
        WebView chart = requireView(view, R.id.chart);
        LinearLayout content = requireView(view, R.id.content);
        WebBinding viewBinding2 = new WebBinding((LinearLayout) view, chart, content);
        LinearLayout linearLayout2 = viewBinding2.root;

        ChartViewHolder chartViewHolder = new ChartViewHolder(linearLayout2);
        chartViewHolder.binding = viewBinding2;

        // A plain WebViewClient keeps page navigation inside this WebView, and JavaScript must be
        // on for the chart script to run. Both are set once per holder here, not on every bind.
        chartViewHolder.binding.chart.setWebViewClient(new WebViewClient());
        WebView webView = chartViewHolder.binding.chart;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);

        return chartViewHolder;

    }

    /** Finds a child view of the inflated layout or fails naming the missing id. */
    private static <T extends View> T requireView(View root, int id) {
        // The generic type is inferred from the caller's assignment. A view of the wrong widget
        // class therefore fails with a ClassCastException at the call site, not here.
        T found = root.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return found;
    }

    /** Escapes text placed inside a single-quoted JavaScript string of the chart page. */
    private static String escapeJs(String text) {
        // Null passes through as null instead of throwing.
        if (text == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added by later replacements are
        // not doubled again. Quotes and line breaks would otherwise end the single-quoted literal,
        // and turning < into \x3c stops text such as </script> from closing the script element.
        return text.replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("<", "\\x3c");
    }

    /**
     * results keeps the list that was last bound at position 0. binding is set by
     * onCreateViewHolder before the holder is first bound.
     */
    public final class ChartViewHolder extends RecyclerView.ViewHolder {
        public List<TestingResult> results;
        public WebBinding binding;

        public ChartViewHolder(View view) {
            super(view);
        }
    }

    /**
     * binding is set by onCreateViewHolder right after construction and is read on every bind of a
     * result row.
     */
    public final class ResultViewHolder extends RecyclerView.ViewHolder {
        public ProfileBinding binding;

        public ResultViewHolder(View view) {
            super(view);
        }
    }
}
