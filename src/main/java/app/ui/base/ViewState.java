package app.ui.base;

/**
 * Base class to represent present screen state
 */
public class ViewState {
}
