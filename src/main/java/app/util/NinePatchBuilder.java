package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * Builds a NinePatch chunk from stretch divisions. Each add* call appends a start/end pair to
 * xDivisions or yDivisions in call order. Nothing sorts or checks them, so pairs must be added in
 * ascending order and stay inside the bitmap.
 */
public class NinePatchBuilder {

    public ArrayList<Integer> xDivisions = new ArrayList<>();
    public ArrayList<Integer> yDivisions = new ArrayList<>();

    public int width, height;  // Size of 9 patch
    public Bitmap bitmap;

    public Resources resources;

    public NinePatchBuilder(Resources resources, Bitmap bitmap) {
        // bitmap must not be null here. The size is read once, so replacing the bitmap field later
        // does not update width and height.
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        this.bitmap = bitmap;
        this.resources = resources;
    }


    /**
     * Add middle division to Horizontal ninepatch by ratio
     *
     * @param midWidthRatio width ratio of center
     * @return self
     */
    public NinePatchBuilder addCenteredXRatio(float midWidthRatio) {
        // Example: width 200 with ratio 0.5 gives midWidth 100 and divisions 50 and 150. With an
        // odd remainder, the extra pixel goes to the right side.
        int midWidth = (int) (width * midWidthRatio);
        int mid1 = (width - midWidth) / 2;
        int mid2 = mid1 + midWidth;
        xDivisions.add(mid1);   // Start Middle
        xDivisions.add(mid2);   // End Middle
        return this;
    }

    /**
     * Add middle division to Horizontal ninepatch by pixels
     *
     * @param midWidth width of center
     * @return self
     */
    public NinePatchBuilder addCenteredXPixels(int midWidth) {
        // A midWidth larger than width makes mid1 negative.
        int mid1 = (width - midWidth) / 2;
        int mid2 = mid1 + midWidth;
        xDivisions.add(mid1);   // Start Middle
        xDivisions.add(mid2);   // End Middle
        return this;
    }

    /**
     * Similar to {@link #addXRatioSpan(float, float)} but specifies the start point and the
     * relative width.  For example, (0.25f, 0.65f) will create a division from 25% to 90%.
     *
     * @param start Starting point of division
     * @param mid   Middle point of division
     * @return self
     */
    public NinePatchBuilder addXRatioRange(float start, float mid) {
        // The second argument is a width, not an end. (0.25f, 0.65f) on width 200 gives 50 and 50
        // + 130 = 180; each part is truncated separately.
        int div0 = (int) (width * start);
        int div1 = div0 + (int) (mid * width);
        xDivisions.add(div0);   // Start of division
        xDivisions.add(div1);   // End of division
        return this;
    }

    /**
     * Similar to {@link #addXRatioSpan(float, float)} but specifies the start point and the
     * relative width.  For example, (60, 25) will create a division from 60px to 85px.
     *
     * @param start      Starting point of division
     * @param midPixels  Width of division
     * @return self
     */
    public NinePatchBuilder addXPixelRange(int start, int midPixels) {
        int div0 = start;
        int div1 = div0 + midPixels;
        xDivisions.add(div0);   // Start of division
        xDivisions.add(div1);   // End of division
        return this;
    }

    /**
     * Similar to {@link #addXRatioRange(float, float)} but specifies the start and end points.
     * For example, (0.25f, 0.90f) will create a division from 25% to 90%.
     *
     * @param start Starting point of division
     * @param end   Ending point of division
     * @return self
     */
    public NinePatchBuilder addXRatioSpan(float start, float end) {
        int div0 = (int) (width * start);
        // Both ends are scaled and truncated on their own. For example, width 201 with (0.25f,
        // 0.9f) gives 50 and 180.
        int div1 = (int) (width * end);
        xDivisions.add(div0);   // Start of division
        xDivisions.add(div1);   // End of division
        return this;
    }

    /**
     * Similar to {@link #addXRatioRange(float, float)} but specifies the start and end points.
     * For example, (60, 85) will create a division from 60px to 85px.
     *
     * @param start Starting point of division
     * @param end   Ending point of division
     * @return self
     */
    public NinePatchBuilder addXPixelSpan(int start, int end) {
        // Values are raw pixels, used as given.
        int div0 = start;
        int div1 = end;
        xDivisions.add(div0);   // Start of division
        xDivisions.add(div1);   // End of division
        return this;
    }


    /**
     * Add middle division to vertical ninepatch by ratio
     *
     * @param midHeightRatio height ratio of center
     * @return self
     */
    public NinePatchBuilder addCenteredYRatio(float midHeightRatio) {
        // Same as the X version: height 100 with ratio 0.3 gives 35 and 65.
        int midHeight = (int) (height * midHeightRatio);
        int mid1 = (height - midHeight) / 2;
        int mid2 = mid1 + midHeight;
        yDivisions.add(mid1);   // Start Middle
        yDivisions.add(mid2);   // End Middle
        return this;
    }

    /**
     * Add middle division to vertical ninepatch by pixels
     *
     * @param midHeight height of center
     * @return self
     */
    public NinePatchBuilder addCenteredYPixels(int midHeight) {
        int mid1 = (height - midHeight) / 2;
        int mid2 = mid1 + midHeight;
        yDivisions.add(mid1);   // Start Middle
        yDivisions.add(mid2);   // End Middle
        return this;
    }

    /**
     * Similar to {@link #addYRatioSpan(float, float)} but specifies the start point and the
     * relative height.  For example, (0.25f, 0.65f) will create a division from 25% to 90%.
     *
     * @param start Starting point of division
     * @param mid   Middle point of division
     * @return self
     */
    public NinePatchBuilder addYRatioRange(float start, float mid) {
        // As on the X axis, the second argument is a height. (0.25f, 0.65f) on height 100 gives 25
        // and 25 + 65 = 90.
        int div0 = (int) (height * start);
        int div1 = div0 + (int) (mid * height);
        yDivisions.add(div0);   // Start of division
        yDivisions.add(div1);   // End of division
        return this;
    }

    /**
     * Similar to {@link #addYRatioSpan(float, float)} but specifies the start point and the
     * relative height.  For example, (60, 25) will create a division from 60px to 85px.
     *
     * @param start      Starting point of division
     * @param midPixels  Height of division
     * @return self
     */
    public NinePatchBuilder addYPixelRange(int start, int midPixels) {
        int div0 = start;
        int div1 = div0 + midPixels;
        yDivisions.add(div0);   // Start of division
        yDivisions.add(div1);   // End of division
        return this;
    }

    /**
     * Similar to {@link #addYRatioRange(float, float)} but specifies the start and end points.
     * For example, (0.25f, 0.90f) will create a division from 25% to 90%.
     *
     * @param start Starting point of division
     * @param end   Ending point of division
     * @return self
     */
    public NinePatchBuilder addYRatioSpan(float start, float end) {
        int div0 = (int) (height * start);
        int div1 = (int) (height * end);
        yDivisions.add(div0);   // Start of division
        yDivisions.add(div1);   // End of division
        return this;
    }

    /**
     * Similar to {@link #addYRatioRange(float, float)} but specifies the start and end points.
     * For example, (60, 85) will create a division from 60px to 85px.
     *
     * @param start Starting point of division
     * @param end   Ending point of division
     * @return self
     */
    public NinePatchBuilder addYPixelSpan(int start, int end) {
        int div0 = start;
        int div1 = end;
        yDivisions.add(div0);   // Start of division
        yDivisions.add(div1);   // End of division
        return this;
    }

    /**
     * Constructs {@link NinePatchDrawable} for current parameters
     *
     * @return NinePatchDrawable for current settings
     */
    public NinePatchDrawable toDrawable() {
        NinePatch ninePatch = toNinePatch();
        if (ninePatch != null) {
            // Null when there is no bitmap, as after the width/height constructor.
            return new NinePatchDrawable(resources, ninePatch);
        }
        return null;
    }

    /**
     * When an axis has no divisions, this writes the default pair into the list itself. Any add*
     * call made after a first build then appends behind that pair and gives a different chunk.
     */
    public byte[] toByteArray() {
        // If no divisions were set then assume center patch
        if (xDivisions.size() == 0) {
            // A single 0..width pair makes the whole axis stretchable.
            xDivisions.add(0);
            xDivisions.add(width);
        }
        if (yDivisions.size() == 0) {
            yDivisions.add(0);
            yDivisions.add(height);
        }

        final int PATCH_COUNT = (xDivisions.size() + 1) * (yDivisions.size() + 1);

        // 8 ints of header plus one int per division and per patch color
        int chunkSize = 4 * (xDivisions.size() + 8 + yDivisions.size() + PATCH_COUNT);
        // The header is 4 count bytes plus 7 ints, i.e. 8 ints. One pair per axis gives 4 * (2 + 8
        // + 2 + 9) = 84 bytes. Native byte order is used because the chunk is read by native code.
        ByteBuffer byteBuffer = ByteBuffer.allocate(chunkSize).order(ByteOrder.nativeOrder());
        byteBuffer.put((byte) 1);
        // Each count is stored in a single byte.
        byteBuffer.put((byte) xDivisions.size());
        byteBuffer.put((byte) yDivisions.size());
        byteBuffer.put((byte) PATCH_COUNT);

        // The remaining seven header ints are left as zero.
        byteBuffer.putInt(0);
        byteBuffer.putInt(0);
        byteBuffer.putInt(0);
        byteBuffer.putInt(0);
        byteBuffer.putInt(0);
        byteBuffer.putInt(0);
        byteBuffer.putInt(0);

        for (Integer div : xDivisions) {
            byteBuffer.putInt(div);
        }
        for (Integer div : yDivisions) {
            byteBuffer.putInt(div);
        }
        // One color entry per patch. 0x00000001 marks a patch as not a single color, so it is
        // drawn from the bitmap. There is one entry for each cell of the grid the divisions form.
        for (int i = 0; i < PATCH_COUNT; i++) {
            byteBuffer.putInt(0x00000001);
        }

        return byteBuffer.array();
    }

    /**
     * The chunk is built even when bitmap is null, so the default divisions still get written into
     * the lists.
     */
    public NinePatch toNinePatch() {
        byte[] chunk = toByteArray();
        if (bitmap != null) {
            return new NinePatch(bitmap, chunk, null);
        }
        return null;
    }


    /**
     * Without a bitmap, only toByteArray is useful; toNinePatch and toDrawable return null.
     */
    public NinePatchBuilder(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * config holds four comma-separated dp insets in the order top, left, bottom, right. The area
     * between them becomes the single stretch region.
     */
    public NinePatchBuilder(Context context, Bitmap source, String config) {
        try {
            // Sizes come from the scaled bitmap, so the px insets apply to it rather than to
            // source.
            this.bitmap = BitmapUtil.INSTANCE.scaleBitmapToScreen(source);
            this.resources = context.getResources();
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
            String[] array = config.split(",");
            int top = ScreenUtil.dpToPx(Float.parseFloat(array[0]));
            int left = ScreenUtil.dpToPx(Float.parseFloat(array[1]));
            int bottom = ScreenUtil.dpToPx(Float.parseFloat(array[2]));
            int right = ScreenUtil.dpToPx(Float.parseFloat(array[3]));

            // Example: width 300 px with left 20 and right 40 gives w 240, a stretch region from
            // 20 to 260.
            int w = this.width - right - left;
            int h = this.height - bottom - top;
            
            // 确保宽度和高度至少为1像素，避免创建无效的NinePatch
            h = (h > 0) ? h : 1;
            w = (w > 0) ? w : 1;
            
            this.addXPixelRange(left, w);
            this.addYPixelRange(top, h);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
