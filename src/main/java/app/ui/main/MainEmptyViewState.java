package app.ui.main;

import app.ui.base.ViewState;

/**
 * View state for when there is no list of requests to display
 *
 */
public final class MainEmptyViewState extends ViewState {

}
