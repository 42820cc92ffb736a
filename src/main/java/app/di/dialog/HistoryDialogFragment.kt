/*
 * Shows a dialog that lists the earlier results of one test, which is passed in under the
 * "testing" argument. onViewCreated fills in the header and attaches the adapter. When the test
 * has a result id, it starts a coroutine that fetches the previous results through the injected
 * repository. On success the adapter gets the sorted history plus the passed-in result; otherwise
 * the empty view shows. onDestroyView cancels that coroutine.
 */
package app.di.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.data.repository.UserRepository2
import galrerio.cloud.app.R
import galrerio.cloud.app.data.model.TestingResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException

class HistoryDialogFragment : InjectableDialogFragment() {
    /**
     * Set by injection, which must happen before onViewCreated because the coroutine reads it.
     */
    @Inject
    lateinit var userRepository: UserRepository2
    /**
     * Created once per fragment instance, so it outlives each view; a successful fetch replaces
     * its whole results list.
     */
    private val historyAdapter: TestingResultAdapter = TestingResultAdapter()
    /**
     * Holds the running fetch so onDestroyView can cancel it; it stays null when no request was
     * started.
     */
    private var historyJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_test_history, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart, once the dialog window exists, so the dialog fills the screen width and
        // its height follows the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ImageView>(R.id.btClose).setOnClickListener { dismiss() }
        // Without the argument the method returns here, so only the close button is wired up.
        val testId = arguments?.getParcelable<TestingResult>("testing") ?: return

        val testChemistryId = testId.resultId

        view.findViewById<RecyclerView>(R.id.history).apply {
            adapter = historyAdapter
        }

        view.findViewById<AppCompatTextView>(R.id.tvHeader).apply {
            text = "History - ${testId.testName}"
        }
        // A null result id skips the fetch, leaving the spinner and empty view as the layout
        // defines them.
        if (testChemistryId != null) {

            view.findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE

            // Runs on the Main dispatcher, so the view updates below happen on the UI thread. The
            // request is cancelled when the view is destroyed.
            historyJob = CoroutineScope(Dispatchers.Main).launch {
                // Only IOException becomes null here; other exceptions from the repository call
                // are not caught.
                val resultHistory = try {
                    userRepository.getTestPreviousResults(testChemistryId)
                } catch (e: IOException) {
                    null
                }
                val body = resultHistory?.body()
                // A failed or unsent request, a null body or an empty list all show the empty view,
                // without the current result.
                if (resultHistory != null && resultHistory.isSuccessful && body != null && body.isNotEmpty()) {
                    // Sorted ascending by performedOn, and then the passed-in result is added last
                    // whatever its date; history dated 5 and 2 gives [2, 5, current].
                    val modifiableList = body.sortedWith(TestingResultComparator()).toMutableList()
                    modifiableList.add(testId)
                    view.findViewById<AppCompatTextView>(R.id.tvEmpty).visibility = View.GONE

                    historyAdapter.results = modifiableList
                    // Redraws the whole list, since the adapter gets no finer change details.
                    historyAdapter.notifyDataSetChanged()
                } else {
                    view.findViewById<AppCompatTextView>(R.id.tvEmpty).visibility = View.VISIBLE
                }
                // Reached on both branches, so the spinner hides after success, failure or an
                // empty response.
                view.findViewById<ProgressBar>(R.id.loading).visibility = View.GONE

            }
        }

    }

    override fun onDestroyView() {
        // Cancelled before the view goes, so a late response does not update views of a destroyed
        // layout.
        historyJob?.cancel()
        super.onDestroyView()
    }

}
