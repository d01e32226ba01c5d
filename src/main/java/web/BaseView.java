package web;

/**
 * A screen driven by a {@link BasePresenter}.
 */
public interface BaseView {
}
