package app.requisition.download;

import galrerio.cloud.app.ui.requisition.RequisitionActivity;

/**
 * BaseViewModelActivity.onCreate casts the result of generatedComponent() to this type and calls
 * inject before super.onCreate.
 */
public interface RequisitionActivityInjector {
    void inject(RequisitionActivity requisitionActivity);
}
