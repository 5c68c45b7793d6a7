package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Stand-in for QBadgeView (q.rorbin.badgeview, not served by any registry here). bindTarget puts
 * the badge over the target's top-right corner, in the overlay of the target's parent, and keeps it
 * there when the target moves. A number above 0 shows that number (above 99 as "99+"), a number
 * below 0 shows a plain dot, and 0 or hide() shows nothing.
 */
public class QBadgeView extends View {
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shape = new RectF();
    private View target;
    private int number;
    private float offsetX;
    private float offsetY;

    public QBadgeView(Context context) {
        super(context);
        background.setColor(0xFFE84E40);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                getResources().getDisplayMetrics()));
        float dp1 = dp(1);
        offsetX = dp1;
        offsetY = dp1;
    }

    public QBadgeView bindTarget(View targetView) {
        target = targetView;
        ViewParent parent = targetView.getParent();
        // The library swaps the target for a container that holds both the target and the badge.
        // This stub adds the badge to the parent's overlay instead, and when the target has no
        // ViewGroup parent the badge is never attached.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).getOverlay().add(this);
            targetView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    place();
                }
            });
        }
        place();
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        number = badgeNumber;
        place();
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        text.setTextSize(isSpValue ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()) : size);
        place();
        return this;
    }

    public QBadgeView setBadgeTextColor(int color) {
        text.setColor(color);
        invalidate();
        return this;
    }

    public QBadgeView setGravityOffset(float x, float y, boolean isDpValue) {
        offsetX = isDpValue ? dp(x) : x;
        offsetY = isDpValue ? dp(y) : y;
        place();
        return this;
    }

    public void hide(boolean animate) {
        // The animate flag is ignored and the badge goes at once. The library can play an
        // animation as the badge is hidden.
        setBadgeNumber(0);
    }

    private String label() {
        return number > 99 ? "99+" : String.valueOf(number);
    }

    private void place() {
        if (target == null) {
            return;
        }
        int height;
        int width;
        if (number < 0) {
            height = width = Math.round(dp(8));
        } else {
            Paint.FontMetrics fm = text.getFontMetrics();
            height = Math.round(fm.descent - fm.ascent + dp(4));
            width = Math.max(height, Math.round(text.measureText(label()) + dp(8)));
        }
        int right = Math.round(target.getRight() - offsetX);
        int top = Math.round(target.getTop() + offsetY);
        layout(right - width, top, right, top + height);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (number == 0) {
            return;
        }
        shape.set(0, 0, getWidth(), getHeight());
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(shape, radius, radius, background);
        if (number > 0) {
            Paint.FontMetrics fm = text.getFontMetrics();
            canvas.drawText(label(), getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2f, text);
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
