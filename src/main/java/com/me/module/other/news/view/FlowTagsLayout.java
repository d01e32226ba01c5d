/*
 * Lays visible children out left to right and wraps to a new row when the next child, plus its
 * left and right margins, would pass the available width. onMeasure measures each child and adds
 * up the row heights to size the group. onLayout repeats the same wrapping against the final
 * width, keeps the rows and their heights in two parallel lists, then places each child at its
 * margin-offset spot. Both passes skip GONE children and cast each child's params to
 * MarginLayoutParams.
 */
package com.me.module.other.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowTagsLayout extends ViewGroup {
  /**
   * Rebuilt on every onLayout; rows.get(i) pairs with rowHeights.get(i).
   */
  private List<List<View>> rows = new ArrayList<>();
  private List<Integer> rowHeights = new ArrayList<>();

  public FlowTagsLayout(Context context) {
    this(context, null);
  }

  public FlowTagsLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FlowTagsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Only the XML path is overridden here, so children added from code need MarginLayoutParams set
   * on them or the casts in both passes throw.
   */
  @Override public LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new MarginLayoutParams(getContext(), attrs);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    // Clearing first keeps rows from an earlier layout from piling up.
    rows.clear();
    rowHeights.clear();
    int width = getWidth();
    List<View> list_views = new ArrayList<>();
    int column = 0;
    int rowHeight = 0;
    int count = getChildCount();
    for (int i = 0; i < count; i++) {
      View view = getChildAt(i);
      if (view.getVisibility() == View.GONE) {
        continue;
      }
      MarginLayoutParams ml = (MarginLayoutParams) view.getLayoutParams();
      int childWidth = view.getMeasuredWidth();
      int childHeight = view.getMeasuredHeight();
      // Example: width 300, column 250, child 40 wide with 5 left and 5 right margin gives 300,
      // which fits; a 41-wide child gives 301 and starts a new row. A first child wider than the
      // whole width adds an empty zero-height row ahead of it, which moves nothing.
      if (column + childWidth + ml.leftMargin + ml.rightMargin > width) {
        rowHeights.add(rowHeight);
        rows.add(list_views);
        // the new row starts with the height of the child that wrapped
        rowHeight = childHeight + ml.topMargin + ml.bottomMargin;
        list_views = new ArrayList<>();
        column = 0;
      }
      column += childWidth + ml.leftMargin + ml.rightMargin;
      rowHeight = Math.max(rowHeight, childHeight + ml.topMargin + ml.bottomMargin);
      list_views.add(view);
    }
    // The row still open when the loop ends is closed here; with no visible children this adds one
    // empty row of height 0.
    rowHeights.add(rowHeight);
    rows.add(list_views);
    // This view's margins are already applied by the parent, so rows start at this view's own
    // origin.
    int top = 0;
    int rows_count = rows.size();
    for (int i = 0; i < rows_count; i++) {
      List<View> lineViews = rows.get(i);
      int lineHeight = rowHeights.get(i);
      int left = 0;
      int lineViews_size = lineViews.size();
      for (int j = 0; j < lineViews_size; j++) {
        View child = lineViews.get(j);
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        // Example: left 0, top 0, margins 8 left and 4 top, child 100x30 gives the box (8, 4, 108,
        // 34), and the next child then starts from left = 100 + 8 + right margin.
        int lc = left + lp.leftMargin;
        int tc = top + lp.topMargin;
        int rc = lc + child.getMeasuredWidth();
        int bc = tc + child.getMeasuredHeight();
        child.layout(lc, tc, rc, bc);
        left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin ;
      }
      // Each row moves down by its tallest child plus that child's vertical margins, so shorter
      // children sit at the top of their row.
      top += lineHeight;
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int wMode = MeasureSpec.getMode(widthMeasureSpec);
    int wVal = MeasureSpec.getSize(widthMeasureSpec);
    int hMode = MeasureSpec.getMode(heightMeasureSpec);
    int hVal = MeasureSpec.getSize(heightMeasureSpec);
    int width = 0;
    int height = 0;
    int lineWidth = 0;
    int lineHeight = 0;
    int cCount = getChildCount();
    for (int i = 0; i < cCount; i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == View.GONE) {
        continue;
      }
      // measureChild takes only this view's padding out of the specs, not the child's margins.
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      MarginLayoutParams cParams = (MarginLayoutParams) child.getLayoutParams();
      int cWidth = child.getMeasuredWidth() + cParams.leftMargin + cParams.rightMargin;
      int cHeight = child.getMeasuredHeight() + cParams.bottomMargin + cParams.topMargin;
      // The wrap test uses the spec size whatever the mode, so it matches onLayout's test only
      // when the final width equals wVal.
      if (lineWidth + cWidth > wVal) {
        width = Math.max(width, lineWidth);
        height += lineHeight;
        lineWidth = cWidth;
        lineHeight = cHeight;
      } else {
        lineWidth += cWidth;
        lineHeight = Math.max(lineHeight, cHeight);
      }
    }
    // The last row is closed here. With no visible children the result is 0x0 unless a spec is
    // EXACTLY.
    width = Math.max(width, lineWidth);
    height += lineHeight;
    // EXACTLY reports the spec size. AT_MOST and UNSPECIFIED report the content size and do not
    // clamp it to the spec size.
    setMeasuredDimension(
        (wMode == MeasureSpec.EXACTLY) ? wVal : width,
        (hMode == MeasureSpec.EXACTLY) ? hVal : height
    );
  }
}
