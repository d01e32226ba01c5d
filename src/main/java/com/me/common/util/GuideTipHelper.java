/*
 * Builds a step-by-step guide overlay. It copies on-screen views into bitmaps and lays each copy
 * inside the overlay root at the same screen spot as the real view. It then places an arrow, a tip
 * text and an open button around that copy according to a tip number, and makes the root visible.
 * showTip drives this, with showSingleTip as a one-view wrapper; attachSnapshot does the capture
 * and placement using captureView and, for rounded corners, toRoundedBitmap. The root must contain
 * the cutout, arrow, tip and open views by their ids, and those views need
 * RelativeLayout.LayoutParams, because all placement is done with RelativeLayout rules and
 * margins.
 */
package com.me.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.me.common.R;

import java.util.ArrayList;
import java.util.List;

public class GuideTipHelper {
    /**
     * Returns a copy of bitmap with transparent rounded corners. The output uses ARGB_4444, so
     * each channel keeps 4 bits rather than 8.
     */
    private static Bitmap toRoundedBitmap(Bitmap bitmap, float cornerRadius) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Rect rect = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(rect);

        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        // The mode is set only after the anti-aliased round rectangle is drawn as a mask. With
        // SRC_IN the bitmap keeps only the pixels that land on the opaque mask, so the corners
        // outside it stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * Shows a snapshot of sourceView in targetView and pins it to one horizontal and one vertical
     * edge of root, so it sits over the real view. The two flags pick left or right and top or
     * bottom, and the margins are the distances from those edges. A radius above 0 rounds the
     * corners. Nothing happens if sourceView is null or not visible, or if no bitmap can be
     * captured.
     */
    public static void attachSnapshot(View root, ImageView targetView, View sourceView, boolean leftEdgeAnchored,
                                      boolean topEdgeAnchored, float radius) {
        if (sourceView == null || sourceView.getVisibility() != View.VISIBLE) {
            return;
        }
        Context context = sourceView.getContext();

        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            context.getResources().getDimensionPixelSize(resourceId);
        }

        // The margins below use the bitmap's width and height, which come from the captured view.
        Bitmap bitmap = captureView(sourceView);
        if (bitmap != null) {
            if (radius > 0) {
                targetView.setImageBitmap(toRoundedBitmap(bitmap, radius));
            } else {
                targetView.setImageBitmap(bitmap);
            }
            // Rules are added to targetView's existing params, so rules from an earlier call
            // remain unless the params object is replaced first.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) targetView.getLayoutParams();

            // Both positions are on-screen coordinates, so their difference is the source's offset
            // inside root, whatever lies above or beside root.
            int[] rootPos = new int[2];
            root.getLocationOnScreen(rootPos);

            int[] viewPos = new int[2];
            sourceView.getLocationOnScreen(viewPos);
            int left = 0;
            int top = 0;
            int right = 0;
            int bottom = 0;
            if (leftEdgeAnchored) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // The left margin is the source's x offset within root. For example, a source at
                // screen x 240 with root at screen x 0 gives 240.
                left = viewPos[0] - rootPos[0];
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // Distance from the snapshot's right side to root's right edge. For example, root
                // 1080 wide, source at relative x 900 and snapshot 120 wide give 60.
                right = root.getWidth() - (viewPos[0] - rootPos[0]) - bitmap.getWidth();
            }
            if (topEdgeAnchored) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                top = viewPos[1] - rootPos[1];
            } else {
                // Mirrors the right-edge case vertically. A root 1920 high, a source at relative y
                // 1700 and a snapshot 150 high give a bottom margin of 70.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                bottom = (root.getHeight() - (viewPos[1] - rootPos[1]) - bitmap.getHeight());
            }
            // Sides that are not anchored stay 0. The params object is changed in place rather
            // than passed back through setLayoutParams.
            layoutParams.setMargins(left, top, right, bottom);
        }
    }

    /**
     * Returns a standalone copy of the view's drawing cache, or null when the view is null, not
     * visible, or yields no cache. The copy is needed because disabling the cache right afterwards
     * destroys the cached bitmap.
     */
    public static Bitmap captureView(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        Bitmap bitmap = null;
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap cache = view.getDrawingCache();
        if (cache != null) {
            bitmap = Bitmap.createBitmap(cache);
        }
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * Wraps one view in a list so it can go through showTip. A null sourceView makes showTip
     * return without doing anything.
     */
    public static void showSingleTip(final int tipId, View root, View sourceView, final View.OnClickListener clickListener, Object tag) {
        List<View> list = new ArrayList<>();
        list.add(sourceView);
        showTip(tipId, root, list, clickListener, tag);
    }

    /**
     * Lays out guide step tipId over root and makes root visible. sourceViewList holds the views
     * to highlight: one for most steps and two for step 3. The click listener, and the tag if it
     * is not null, go on the open button. Steps 0 to 6 are handled. Any other value returns before
     * root is shown, although the listener and the hidden sub views have already been set by then.
     */
    public static void showTip(final int tipId, View root, final List<View> sourceViewList, final View.OnClickListener clickListener, Object tag) {
        if (sourceViewList == null || root == null) {
            return;
        }
        // A single null entry aborts the whole call before any overlay view is touched.
        for (View cur : sourceViewList) {
            if (cur == null) {
                return;
            }
        }

        Context context = root.getContext();
        final ImageView ivBgCutout = root.findViewById(R.id.ivBgCutout);
        final ImageView ivArrow = root.findViewById(R.id.ivArrow);
        final TextView tvTip = root.findViewById(R.id.tvTip);
        final ImageView ivBgCutout_sub = root.findViewById(R.id.ivBgCutout_sub);
        final ImageView ivArrow_sub = root.findViewById(R.id.ivArrow_sub);
        final TextView tvTip_sub = root.findViewById(R.id.tvTip_sub);
        final TextView tvOpen = root.findViewById(R.id.tvOpen);

        // Fresh params are made on every call, so each holds only the rules this step adds.
        final RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        final RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        final RelativeLayout.LayoutParams tipParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        final RelativeLayout.LayoutParams openParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        final RelativeLayout.LayoutParams arrowParams_sub = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        final RelativeLayout.LayoutParams tipParams_sub = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        tvOpen.setOnClickListener(clickListener);
        // The second cutout, arrow and tip are hidden by default; only step 3 turns them back on.
        ivBgCutout_sub.setVisibility(View.GONE);
        ivArrow_sub.setVisibility(View.GONE);
        tvTip_sub.setVisibility(View.GONE);
        // Clears any outline drawable left by a previous step. Steps 3, 4 and 6 set their own.
        ivBgCutout.setBackground(null);
        // Set before attachSnapshot, so the snapshot's edge rules go onto clean params.
        ivBgCutout.setLayoutParams(bgParams);
        // A null tag leaves the open button's earlier tag in place.
        if (tag != null) {
            tvOpen.setTag(tag);
        }

        switch (tipId) {
            // Step 0 pins the snapshot to the right and top edges with square corners. The arrow
            // sits below it and to its left, the tip is centred under the arrow, and the open
            // button sits the padding_24dp offset lower.
            case 0: {
                attachSnapshot(root, ivBgCutout, sourceViewList.get(0), false, true, 0);
                arrowParams.addRule(RelativeLayout.LEFT_OF, ivBgCutout.getId());
                arrowParams.addRule(RelativeLayout.BELOW, ivBgCutout.getId());
                arrowParams.setMargins(0, 0, 0, 0);
                ivArrow.setLayoutParams(arrowParams);
                ivArrow.setImageResource(R.mipmap.guide_arrow_home1);

                tipParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                tipParams.addRule(RelativeLayout.BELOW, ivArrow.getId());
                tipParams.setMargins(0, 0, 0, 0);
                tvTip.setLayoutParams(tipParams);
                tvTip.setText(R.string.guide_tip_refresh);

                openParams.addRule(RelativeLayout.BELOW, tvTip.getId());
                openParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                openParams.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.padding_24dp), 0, 0);
                tvOpen.setLayoutParams(openParams);
            }
            break;
            // Step 1 pins the snapshot to the left and bottom with a 30-pixel corner radius. The
            // arrow sits above it, left-aligned and lifted by margin_s. The tip is centred above
            // the arrow with padding_30dp side margins, and the open button goes under the tip.
            case 1: {
                attachSnapshot(root, ivBgCutout, sourceViewList.get(0), true, false, 30);
                arrowParams.addRule(RelativeLayout.ABOVE, ivBgCutout.getId());
                arrowParams.addRule(RelativeLayout.ALIGN_LEFT, ivBgCutout.getId());
                arrowParams.setMargins(0, 0, 0, context.getResources().getDimensionPixelOffset(R.dimen.margin_s));
                ivArrow.setLayoutParams(arrowParams);
                ivArrow.setImageResource(R.mipmap.guidepage_home_arrow_telusuri);

                tipParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                tipParams.addRule(RelativeLayout.ABOVE, ivArrow.getId());
                int tipMargin = context.getResources().getDimensionPixelOffset(R.dimen.padding_30dp);
                tipParams.setMargins(tipMargin, 0, tipMargin, 0);
                tvTip.setLayoutParams(tipParams);
                tvTip.setText(R.string.guide_tip_search);

                openParams.addRule(RelativeLayout.BELOW, tvTip.getId());
                openParams.addRule(RelativeLayout.ALIGN_LEFT, tvTip.getId());
                openParams.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.margin), 0, 0);
                tvOpen.setLayoutParams(openParams);
            }
            break;
            // Step 2 places the snapshot as in step 1. It shifts the arrow left through a negative
            // padding_30dp left margin and puts the tip above the arrow and to its left.
            case 2: {
                attachSnapshot(root, ivBgCutout, sourceViewList.get(0), true, false, 30);
                arrowParams.addRule(RelativeLayout.ABOVE, ivBgCutout.getId());
                arrowParams.addRule(RelativeLayout.ALIGN_LEFT, ivBgCutout.getId());
                ivArrow.setLayoutParams(arrowParams);
                // These margins change the same params object already given to ivArrow, so they
                // still take effect even though they are set after setLayoutParams.
                arrowParams.setMargins(-context.getResources().getDimensionPixelOffset(R.dimen.padding_30dp), 0, 0,
                        context.getResources().getDimensionPixelOffset(R.dimen.margin_s));
                ivArrow.setImageResource(R.mipmap.guidepage_home_arrow_profil);

                tipParams.addRule(RelativeLayout.LEFT_OF, ivArrow.getId());
                tipParams.addRule(RelativeLayout.ABOVE, ivArrow.getId());
                // The negative bottom margin lets the tip's bottom reach past the arrow's top edge
                // by the margin amount, so the two overlap.
                tipParams.setMargins(0, 0, context.getResources().getDimensionPixelOffset(R.dimen.padding_40dp),
                        -context.getResources().getDimensionPixelOffset(R.dimen.margin));
                tvTip.setLayoutParams(tipParams);
                tvTip.setText(R.string.guide_tip_channel);

                openParams.addRule(RelativeLayout.BELOW, tvTip.getId());
                openParams.addRule(RelativeLayout.ALIGN_LEFT, tvTip.getId());
                openParams.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.padding_30dp), 0, 0);
                tvOpen.setLayoutParams(openParams);
            }
            break;
            // Step 4 pins the snapshot to the left and top, with the bg_guide_cutout_circle
            // drawable behind it. The arrow goes below it, right-aligned with it. The tip sits
            // left of and below the arrow.
            case 4: {
                attachSnapshot(root, ivBgCutout, sourceViewList.get(0), true, true, 0);
                ivBgCutout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_guide_cutout_circle));
                arrowParams.addRule(RelativeLayout.BELOW, ivBgCutout.getId());
                arrowParams.addRule(RelativeLayout.ALIGN_RIGHT, ivBgCutout.getId());
                arrowParams.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.margin_s), 0, 0);
                ivArrow.setLayoutParams(arrowParams);
                ivArrow.setImageResource(R.mipmap.guide_profile_2);

                // A fixed width makes the tip text wrap inside padding_160dp instead of growing
                // with its content.
                tipParams.width = context.getResources().getDimensionPixelOffset(R.dimen.padding_160dp);
                tipParams.addRule(RelativeLayout.LEFT_OF, ivArrow.getId());
                tipParams.addRule(RelativeLayout.BELOW, ivArrow.getId());
                tipParams.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.padding_40dp),
                        -context.getResources().getDimensionPixelOffset(R.dimen.margin), 0, 0);
                tvTip.setLayoutParams(tipParams);
                tvTip.setText(R.string.guide_tip_points);

                openParams.addRule(RelativeLayout.BELOW, tvTip.getId());
                openParams.addRule(RelativeLayout.ALIGN_LEFT, tvTip.getId());
                openParams.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.margin), 0, 0);
                tvOpen.setLayoutParams(openParams);
            }
            break;
            // Step 3 is the only two-view step: sourceViewList must hold at least two views, or
            // get(1) throws. The first snapshot is pinned to the left and bottom with the
            // bg_round_guide_cutout_tab drawable, and its tip goes to the right of its arrow.
            case 3: {
                attachSnapshot(root, ivBgCutout, sourceViewList.get(0), true, false, 0);
                ivBgCutout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_guide_cutout_tab));
                arrowParams.addRule(RelativeLayout.ABOVE, ivBgCutout.getId());
                arrowParams.addRule(RelativeLayout.ALIGN_LEFT, ivBgCutout.getId());
                arrowParams.setMargins(0, 0, 0, 0);
                ivArrow.setLayoutParams(arrowParams);
                ivArrow.setImageResource(R.mipmap.guide_profile_1_1);

                tipParams.addRule(RelativeLayout.ALIGN_TOP, ivArrow.getId());
                tipParams.addRule(RelativeLayout.RIGHT_OF, ivArrow.getId());
                tipParams.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.margin),
                        -context.getResources().getDimensionPixelOffset(R.dimen.margin),
                        context.getResources().getDimensionPixelOffset(R.dimen.margin_s), 0);
                tvTip.setLayoutParams(tipParams);
                tvTip.setText(R.string.guide_tip_comment);

                // second highlighted view with its own arrow and tip
                ivBgCutout_sub.setVisibility(View.VISIBLE);
                ivArrow_sub.setVisibility(View.VISIBLE);
                tvTip_sub.setVisibility(View.VISIBLE);
                // The second snapshot is pinned to the left and top, unlike the first, and rounded
                // by 30 pixels.
                attachSnapshot(root, ivBgCutout_sub, sourceViewList.get(1), true, true, 30);
                // There is only a BELOW rule here, so the sub arrow's horizontal place comes from
                // its padding_56dp left margin.
                arrowParams_sub.addRule(RelativeLayout.BELOW, ivBgCutout_sub.getId());
                arrowParams_sub.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.padding_56dp),
                        context.getResources().getDimensionPixelOffset(R.dimen.margin_s), 0, 0);
                ivArrow_sub.setLayoutParams(arrowParams_sub);
                ivArrow_sub.setImageResource(R.mipmap.guide_profile_1_2);

                tipParams_sub.addRule(RelativeLayout.RIGHT_OF, ivArrow_sub.getId());
                tipParams_sub.addRule(RelativeLayout.BELOW, ivArrow_sub.getId());
                tipParams_sub.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.margin),
                        -context.getResources().getDimensionPixelOffset(R.dimen.margin),
                        context.getResources().getDimensionPixelOffset(R.dimen.margin), 0);
                tvTip_sub.setLayoutParams(tipParams_sub);
                tvTip_sub.setText(R.string.guide_tip_share);

                // The open button hangs off the second tip, not the first, so it appears after
                // both hints.
                openParams.addRule(RelativeLayout.BELOW, tvTip_sub.getId());
                openParams.addRule(RelativeLayout.ALIGN_LEFT, tvTip_sub.getId());
                openParams.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.margin), 0, 0);
                tvOpen.setLayoutParams(openParams);
            }
            break;
            // Step 6 pins the snapshot to the left and bottom, rounded, with the
            // bg_round_guide_cutout drawable. The arrow has no horizontal rule, so it sits
            // padding_40dp from root's left, above the snapshot. The tip goes above the arrow and
            // to its right.
            case 6: {
                attachSnapshot(root, ivBgCutout, sourceViewList.get(0), true, false, 30);
                ivBgCutout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_guide_cutout));
                arrowParams.addRule(RelativeLayout.ABOVE, ivBgCutout.getId());
                arrowParams.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.padding_40dp),
                        0, 0, context.getResources().getDimensionPixelOffset(R.dimen.dp_10));
                ivArrow.setLayoutParams(arrowParams);
                ivArrow.setImageResource(R.mipmap.guide_profile_4);

                tipParams.addRule(RelativeLayout.ABOVE, ivArrow.getId());
                tipParams.addRule(RelativeLayout.RIGHT_OF, ivArrow.getId());
                tipParams.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.margin),
                        0, context.getResources().getDimensionPixelOffset(R.dimen.dp_40), 0);
                tvTip.setLayoutParams(tipParams);
                tvTip.setText(R.string.guide_tip_profile);

                openParams.addRule(RelativeLayout.BELOW, tvTip.getId());
                openParams.addRule(RelativeLayout.ALIGN_LEFT, tvTip.getId());
                openParams.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.padding_30dp), 0, 0);
                tvOpen.setLayoutParams(openParams);
            }
            break;
            // Step 5 places things like step 6 but has no outline drawable. The arrow is offset by
            // padding_56dp, and the tip's top aligns with the arrow's top, lifted by margin.
            case 5: {
                attachSnapshot(root, ivBgCutout, sourceViewList.get(0), true, false, 30);
                arrowParams.addRule(RelativeLayout.ABOVE, ivBgCutout.getId());
                arrowParams.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.padding_56dp), 0, 0,
                        context.getResources().getDimensionPixelOffset(R.dimen.dp_10));
                ivArrow.setLayoutParams(arrowParams);
                ivArrow.setImageResource(R.mipmap.guide_profile_3);

                tipParams.addRule(RelativeLayout.ALIGN_TOP, ivArrow.getId());
                tipParams.addRule(RelativeLayout.RIGHT_OF, ivArrow.getId());
                tipParams.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.margin),
                        -context.getResources().getDimensionPixelOffset(R.dimen.margin), 0, 0);
                tvTip.setText(R.string.guide_tip_video);
                tvTip.setLayoutParams(tipParams);

                openParams.addRule(RelativeLayout.BELOW, tvTip.getId());
                openParams.addRule(RelativeLayout.ALIGN_LEFT, tvTip.getId());
                openParams.setMargins(0, context.getResources().getDimensionPixelOffset(R.dimen.margin), 0, 0);
                tvOpen.setLayoutParams(openParams);
            }
            break;
            default: {
                return;
            }
        }
        // Reached only through a handled step, so root stays hidden for unknown tip numbers.
        root.setVisibility(View.VISIBLE);
    }

}
