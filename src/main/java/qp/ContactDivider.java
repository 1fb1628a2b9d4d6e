/*
 * Draws a 1dp line in the window background colour under a visible row only when that row's
 * contact has the same index tag as the next contact, so lines separate rows inside a group and
 * never cross into a new one. Every row still reserves the 1dp bottom offset, whether or not a
 * line is drawn there.
 */
package qp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrovia.chat.common.net.entity.ContactUserBean;

import java.util.List;

public class ContactDivider extends RecyclerView.ItemDecoration {
    public Context context;
    public float dividerHeight;
    public Paint dividerPaint;
    public List<ContactUserBean> contacts;

    public ContactDivider(Context context, List<ContactUserBean> contacts) {
        this.context = context;
        this.contacts = contacts;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(this.context.getResources().getColor(mp.R.color.windowBackground));
        // Converts 1dp to pixels; at density 3 this gives 3.0.
        dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
    }

    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        final int childCount = parent.getChildCount();
        // The last visible child is skipped, so no line is drawn under it.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            final float left = 0;
            final float right = parent.getWidth();
            final float top = child.getBottom();
            final float bottom = child.getBottom() + dividerHeight;
            int position = ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
            // Requiring position < size-1 keeps position+1 inside the list; with 5 contacts, only
            // positions 0 to 3 can get a line.
            if(contacts != null && !contacts.isEmpty() && position < contacts.size()-1 && position > -1 && contacts.get(position).getIndexTag() != null) {
                // A null tag on the next contact makes equals false, so no line is drawn.
                if (contacts.get(position).getIndexTag().equals(contacts.get(position+1).getIndexTag())){
                    c.drawRect(left, top, right, bottom, dividerPaint);
                }
            }
        }

    }

    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, view, parent, state);
        // The cast truncates, so a height of 2.625px reserves 2px while the drawn rectangle is
        // 2.625px tall.
        rect.bottom = (int) dividerHeight;
    }
}
