/*
 * Groups contacts under their index tags. It reserves a gap of headerHeight above the first row
 * and above every row whose tag differs from the previous row's tag, then draws that tag as text
 * inside the gap. getItemOffsets and onDraw test the same condition, so text lands only where
 * space was reserved. onDrawOver does nothing, so headers scroll with the rows. The contacts list
 * must match the adapter's positions.
 */
package qp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrovia.chat.common.net.entity.ContactUserBean;

import java.util.List;

import app.util.ScreenUtil;

public class ContactIndexHeader extends RecyclerView.ItemDecoration {
    public Context context;

    public int headerBackgroundColor;
    public Paint headerBackgroundPaint;
    public int headerHeight;

    public TextPaint headerTextPaint;
    public Rect textBounds;
    public int headerTextSize;
    public int headerTextColor;
    public List<ContactUserBean> contacts;

    public ContactIndexHeader(Context context, List<ContactUserBean> contacts) {
        this.contacts = contacts;
        this.context = context;
        headerBackgroundColor = context.getResources().getColor(mp.R.color.windowBackground);
        // The gap reserved for each header is 30dp.
        headerHeight = ScreenUtil.dpToPx(30);
        headerTextSize = this.context.getResources().getDimensionPixelSize(mp.R.dimen.font_size_medium);
        headerTextColor = Color.BLACK;

        headerBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        headerBackgroundPaint.setColor(headerBackgroundColor);

        headerTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        headerTextPaint.setTextSize(headerTextSize);
        headerTextPaint.setColor(headerTextColor);

        textBounds = new Rect();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            final int position = params.getViewLayoutPosition();
            // Positions outside the list, and the -1 given to removed views, draw nothing.
            if(contacts != null && !contacts.isEmpty() && position <= contacts.size()-1 && position > -1){
                // Position 0 always opens a group; drawHeader still skips it if its tag is null.
                if (position == 0) {
                    drawHeader(c, left, right, view, params, position);
                } else if (contacts.get(position).getIndexTag() != null && !contacts.get(position).getIndexTag().equals(contacts.get(position-1).getIndexTag())) {
                    drawHeader(c, left, right, view, params, position);
                }
            }
        }

    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }

    /**
     * Places the baseline at the row's top minus its top margin, raised by half the gap less half
     * the text height. For example, top 300, margin 0, gap 90 and text height 30 give
     * 300-(45-15)=270, which centres the text in the 210–300 gap. The x position is the row's own
     * left padding.
     */
    public final void drawHeader(Canvas c, int left, int right, View view, RecyclerView.LayoutParams params, int position) {
        String tag = contacts.get(position).getIndexTag();
        if (tag == null) {
            return;
        }
        // textBounds is reused on every call to avoid allocating a Rect per header.
        headerTextPaint.getTextBounds(tag, 0, tag.length(), textBounds);
        c.drawText(tag, view.getPaddingLeft(), view.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2), headerTextPaint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = params.getViewLayoutPosition();
        // This check must stay in step with the one in onDraw, or headers draw over rows or leave
        // empty gaps.
        if(contacts != null && !contacts.isEmpty() &&  position <= contacts.size()-1 && position > -1){
            if (position == 0){
                // Only the top offset is set, which pushes the row down to make room for the
                // header.
                outRect.set(0, headerHeight, 0, 0);
            } else {
                // A null current tag reserves no gap, while a null previous tag with a non-null
                // current tag does. Rows inside a group keep the zero offsets set by the super
                // call.
                if(contacts.get(position).getIndexTag() != null && !contacts.get(position).getIndexTag().equals(contacts.get(position-1).getIndexTag())) {
                    outRect.set(0, headerHeight, 0, 0);
                }
            }
        }
    }

    /**
     * This only swaps the reference; offsets and headers change on the next layout and draw pass
     * that RecyclerView runs.
     */
    public void setContacts(List<ContactUserBean> contactList) {
            this.contacts = contactList;
    }
}
