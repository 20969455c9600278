/*
 * Lets the user paint with a selectable brush onto an off-screen ARGB bitmap the size of the
 * display, while recording each stroke's points in a GmlDocument that getBlackBookGml turns into
 * GML text. Touches go first to a GestureDetector (a confirmed single tap leaves pan mode, and a
 * double tap clears a dirty canvas); otherwise they either drag the static offset or feed
 * startStroke, drawSmoothSegment and endStroke in bitmap coordinates. onDraw layers the background
 * colour, the background image, the artwork and the brush's own overlay, translated by the offset,
 * once sized is set. Nearly all drawing state is static, so a newly built view replaces what an
 * earlier one left. Save and restore carry the background, offset, tool index and every brush's
 * settings.
 */
package graffiti.canvas;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.misarex.graffiti.Graffiti;
import com.misarex.graffiti.R;
import com.misarex.graffiti.activity.SelectMarkerActivity;

import app.gallery.brush.AngledBrush;
import app.gallery.brush.ArcBrush;
import app.gallery.brush.Brush;
import app.gallery.brush.DoubleLineBrush;
import app.gallery.brush.FillBrush;
import app.gallery.brush.InnerBlurBrush;
import app.gallery.brush.RoundBrush;
import app.gallery.brush.SoftBrush;
import app.gallery.brush.SquareBrush;
import app.gallery.brush.ThickBrush;
import app.gallery.gml.GmlDocument;
import app.gallery.state.BrushSettings;
import app.gallery.state.SavedState;

import java.util.ArrayList;

public class GraffitiView extends View {
    /**
     * Size of the artwork bitmap, starting at the display size in pixels and replaced by
     * setArtworkBitmap; it also sets the GML screen bounds and the size every background image is
     * scaled to.
     */
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * Background position relative to the artwork's top-left corner, because onDraw has already
     * translated by offsetX/offsetY when it draws the background.
     */
    public int bgOffsetX;
    public int bgOffsetY;

    /**
     * Set on each stroke start and by setArtworkBitmap, and cleared by clearArtwork; the
     * double-tap handler clears only while it is true.
     */
    public boolean dirty = false;

    public GmlDocument document;

    public GestureDetector gestureDetector;

    public static Paint bitmapPaint;
    public static Paint guidePaint;
    public static Paint outlinePaint;

    /**
     * Static, so these are shared by every instance, and each constructor call overwrites them.
     */
    public static Canvas drawCanvas;
    public static Bitmap artworkBitmap;
    public static boolean panMode;
    public static Brush currentTool;
    public static int currentToolIndex;
    public static ArrayList<Brush> tools;
    public static int bgColor;
    public static String bgImagePath;
    public static int bgResId;
    public static Bitmap bgBitmap;
    /**
     * Position of the artwork's top-left corner in view pixels; touch points become bitmap points
     * by subtracting it.
     */
    public static int offsetX;
    public static int offsetY;
    /**
     * Finger position that the next pan delta is measured from.
     */
    public static float lastTouchX;
    public static float lastTouchY;
    public static boolean drawing;
    /**
     * onDraw paints nothing until this is true; it is set by the first non-empty onSizeChanged or
     * by a restore.
     */
    public static boolean sized;

    public GraffitiView(Context context) {
        super(context);

        // Both this cast and the later casts to Graffiti succeed only when the context is a
        // Graffiti that is also an Activity; anything else throws ClassCastException.
        Display display = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        bitmapWidth = metrics.widthPixels;
        bitmapHeight = metrics.heightPixels;

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(false);
        bitmapPaint.setDither(false);

        // The order of this list fixes the brush indexes used by setTool, currentToolIndex and the
        // saved toolSettings array.
        tools = new ArrayList<Brush>();
        tools.add(new RoundBrush());
        tools.add(new SquareBrush());
        tools.add(new AngledBrush());
        tools.add(new ArcBrush());
        tools.add(new DoubleLineBrush());
        tools.add(new SoftBrush());
        tools.add(new ThickBrush());
        tools.add(new InnerBlurBrush());
        tools.add(new FillBrush());

        // Runs after the list is filled, because setTool reads it. If an earlier view left
        // currentTool set, its colour and drip values may be copied into the new brush; an
        // out-of-range index leaves currentTool unchanged.
        setTool(SelectMarkerActivity.selectedTool);
        bgColor = 0xFF000000;

        bgBitmap = null;
        bgResId = 0;
        bgImagePath = null;

        // The GML bounds match the bitmap size, and the up vector is (0, -1, 0).
        document = new GmlDocument();
        document.boundsX = bitmapWidth;
        document.boundsY = bitmapHeight;
        document.boundsZ = 0;
        document.upX = 0;
        document.upY = -1;
        document.upZ = 0;
        document.clientName = this.getContext().getString(R.string.black_book_client_name);
        document.clientVersion = this.getContext().getString(R.string.black_book_client_version);

        document.keywords.add("android");
        document.uniqueKey = ((Graffiti) context).getDeviceUuid();
        document.username = ((Graffiti) context).getBbUsername();

        // 새 이벤트 시작시 화면 크기(컨테이너의 크기)를 결정
        sized = false;

        // Must follow the bitmapWidth/bitmapHeight assignments, because createBlankBitmap reads
        // them.
        artworkBitmap = createBlankBitmap();

        drawCanvas = new Canvas(artworkBitmap);

        guidePaint = new Paint();
        guidePaint.setStrokeWidth(4);
        guidePaint.setARGB(0, 0, 0, 0);
        guidePaint.setStyle(Paint.Style.STROKE);
        // Dash pattern in pixels: a 2 dash, a 0.5 gap, a 1 dash and a 0.5 gap, repeating from
        // phase 0.
        guidePaint.setPathEffect(new DashPathEffect(new float[] {
                2, .5f, 1, .5f
        }, 0));

        outlinePaint = new Paint();
        outlinePaint.setStrokeWidth(1);
        outlinePaint.setARGB(255, 0, 0, 255);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setPathEffect(new DashPathEffect(new float[] {
                2, .5f, 1, .5f
        }, 0));

        // GestureListener를 GestureDetector에 설정
        gestureDetector = new GestureDetector(new GestureListener());
    }

    /**
     * 화면을 깨끗이 한다.
     */
    public void clearArtwork() {
        // Before the bitmap is replaced, the old one is recycled. The two 100 ms sleeps around
        // System.gc() block the calling thread for at least about 200 ms.
        if (artworkBitmap != null) {
            artworkBitmap.recycle();
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
            artworkBitmap = null;
            System.gc();
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }

        // Resetting keywords drops the "android" keyword added in the constructor, and a zero
        // startTime lets the next stroke stamp a new start time. Only the current tool's drips
        // are cleared.
        artworkBitmap = createBlankBitmap();

        // A new Canvas is needed because the previous drawCanvas still targets the recycled
        // bitmap, and strokes drawn through it would fail.
        drawCanvas = new Canvas(artworkBitmap);
        currentTool.drips.clear();
        document.keywords = new ArrayList<>();
        document.strokes = new ArrayList<>();
        document.startTime = 0L;
        // Clearing dirty means another double tap does nothing until a new stroke starts.
        setCanvasDirty(false);

        invalidate();
    }

    public String getBlackBookGml() {
        // Bounds and username are refreshed at each export, because setArtworkBitmap can change
        // the bitmap size after construction.
        document.boundsX = bitmapWidth;
        document.boundsY = bitmapHeight;
        document.boundsZ = 0;
        document.username = ((Graffiti) getContext()).getBbUsername();

        // Placeholders are filled with String.replace, which replaces every occurrence; a null
        // clientName, clientVersion or username makes replace throw NullPointerException.
        String gml = "<GML spec='0.1b'>\n <tag>\n  <header>\n   <client>\n    <name>%CLIENT_NAME%</name>\n    <version>%VERSION%</version>\n    <username>%USERNAME%</username>\n    <keywords>%KEYWORDS%</keywords>\n    <uniqueKey>%UNIQUEKEY%</uniqueKey>\n    <time>%UNIX_TIME%</time>\n   </client>\n   <environment>\n    <up>\n     <x>%UP_X%</x>\n     <y>%UP_Y%</y>\n     <z>%UP_Z%</z>\n    </up>\n    <screenBounds>\n     <x>%BOUNDS_X%</x>\n     <y>%BOUNDS_Y%</y>\n     <z>%BOUNDS_Z%</z>\n    </screenBounds>\n   </environment >\n  </header>\n  <drawing>\n%STROKES%\n  </drawing>\n </tag>\n</GML>"
                .replace("%CLIENT_NAME%", document.clientName)
                .replace("%VERSION%", document.clientVersion)
                .replace("%USERNAME%", document.username);

        // Keywords are joined with commas and no trailing comma, so ["android", "tag"] becomes
        // "android,tag"; after clearArtwork the list is empty and the element is left blank.
        int keywordCount = document.keywords.size();
        StringBuilder keywords = new StringBuilder();
        for (int i = 0; i < keywordCount; i++) {
            keywords.append(document.keywords.get(i));
            if (i < keywordCount - 1) {
                keywords.append(",");
            }
        }

        gml = gml.replace("%KEYWORDS%", keywords.toString())
                .replace("%UNIQUEKEY%", document.uniqueKey)
                .replace("%UNIX_TIME%", Long.toString(System.currentTimeMillis() / 1000L))
                .replace("%UP_X%", Integer.toString(document.upX))
                .replace("%UP_Y%", Integer.toString(document.upY))
                .replace("%UP_Z%", Integer.toString(document.upZ))
                .replace("%BOUNDS_X%", Integer.toString(document.boundsX))
                .replace("%BOUNDS_Y%", Integer.toString(document.boundsY))
                .replace("%BOUNDS_Z%", Integer.toString(document.boundsZ));

        // Each recorded stroke becomes one stroke element holding its points in order; a stroke
        // with no points still yields an empty stroke element.
        int strokeCount = document.strokes.size();
        StringBuilder strokes = new StringBuilder();
        for (int i = 0; i < strokeCount; i++) {
            GmlDocument.Stroke stroke = document.strokes.get(i);
            int pointCount = stroke.size();
            StringBuilder points = new StringBuilder();
            for (int j = 0; j < pointCount; j++) {
                GmlDocument.Point point = stroke.get(j);
                // Every coordinate and the time are formatted by the document's own numberFormat,
                // so it alone sets their precision.
                points.append("    <pt>\n     <x>%X%</x>\n     <y>%Y%</y>\n     <z>%Z%</z>\n     <time>%T%</time>\n    </pt>\n"
                        .replace("%X%", document.numberFormat.format(point.x))
                        .replace("%Y%", document.numberFormat.format(point.y))
                        .replace("%Z%", document.numberFormat.format(point.z))
                        .replace("%T%", document.numberFormat.format(point.time)));
            }
            strokes.append("   <stroke>\n%POINTS%\n   </stroke>\n".replace("%POINTS%", points.toString()));
        }

        return gml.replace("%STROKES%", strokes.toString());
    }

    //
    // property
    //

    public int getDripAmount() {
        // Brush fractions are shown as slider values by multiplying by 200 and truncating, so a
        // minScale of 0.25 reads as 50 and 0.2549 also reads as 50; the matching setters divide by
        // 200.
        return (int)(currentTool.minScale * 200);
    }

    public int getDripLength() {
        return (int)(currentTool.maxScale * 200);
    }

    public int getDripSize() {
        return (int)(currentTool.density * 200);
    }

    public int getStrokeVelocityScale() {
        // The velocity slider is centred on 100, which stands for a speedFactor of 0; a
        // speedFactor of 0.5 reads as 150 and -0.3 as 70.
        return (int)(currentTool.speedFactor * 100) + 100;
    }

    public int getToolWidthRatio() {
        // A brush scale of 1.0 reads as 100; setToolWidthRatio divides by 100.
        return (int)(currentTool.scale * 100);
    }

    public void setDripAmount(int percent) {
        currentTool.setMinScale(percent / 200.0f);
    }

    public void setDripLength(int percent) {
        currentTool.setMaxScale(percent / 200.0f);
    }

    public void setDripSize(int percent) {
        // Written through setJitter, while getDripSize reads density; both use the same factor of
        // 200.
        currentTool.setJitter(percent / 200.0f);
    }

    public void setDripSensorsEnabled(Boolean enabled) {
        currentTool.dripSensorsEnabled = enabled;
    }

    public void setStrokeScalingEnabled(Boolean enabled) {
        currentTool.setSmoothing(enabled);
    }

    public void setStrokeVelocityScale(int percent) {
        // The inverse of getStrokeVelocityScale: 150 gives 0.5, and 100 gives 0.
        currentTool.speedFactor = (percent - 100) / 100.0f;
    }

    public void setToolAlpha(int alpha) {
        // Alpha goes straight to the paint, so it is saved only as the top byte of the colour that
        // onSaveInstanceState reads from paint.getColor().
        currentTool.paint.setAlpha(alpha);
    }

    public void setToolColor(int color) {
        currentTool.setColor(color);
    }

    public void setToolWidthRatio(int percent) {
        currentTool.setBaseWidth(percent / 100.0f);
    }

    /**
     * 화면 가운데로 그림을 배치
     */
    public void centerArtwork() {
        // Integer halves centre the bitmap: with a 1080-wide view and a 720-wide bitmap, offsetX
        // is 540 - 360 = 180; a bitmap wider than the view gives a negative offset.
        offsetX = (getWidth() / 2) - (bitmapWidth / 2);
        offsetY = (getHeight() / 2) - (bitmapHeight / 2);

        if (bgBitmap != null) {
            // The background is first centred in view coordinates and then made relative to the
            // artwork. With a 540-wide image in the same view, 270 - 180 = 90.
            bgOffsetX = (getWidth() / 2) - (bgBitmap.getWidth() / 2);
            bgOffsetY = (getHeight() / 2) - (bgBitmap.getHeight() / 2);
            bgOffsetX -= offsetX;
            bgOffsetY -= offsetY;
        }

        invalidate();
    }

    public Bitmap getArtworkBitmap() {
        return artworkBitmap;
    }

    public int getBgColor() {
        return bgColor;
    }

    /**
     * 현재 배경 화면을 얻는다.
     */
    public Bitmap getBgImage() {
        return bgBitmap;
    }

    /**
     * 현재 그림의 비트맵을 얻는다.
     */
    public Bitmap getBitmap() {
        // Renders the full composite (background colour, background image, artwork and brush
        // overlay) into a blank bitmap of artwork size. draw() goes through onDraw, so the result
        // stays transparent while sized is false.
        Bitmap bitmap = createBlankBitmap();
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);
        int tempX = offsetX;
        int tempY = offsetY;
        // onDraw translates by the static offsets, so they are zeroed to place the artwork at the
        // origin and restored afterwards; any drawing in between would also see them as zero.
        offsetX = 0;
        offsetY = 0;
        draw(canvas);
        offsetX = tempX;
        offsetY = tempY;
        return bitmap;
    }

    public int getBitmapHeight() {
        return bitmapHeight;
    }

    public int getBitmapWidth() {
        return bitmapWidth;
    }

    public int getCurrentToolIndex() {
        return currentToolIndex;
    }

    public Boolean getPanMode() {
        return panMode;
    }

    public int getToolColor() {
        return currentTool.getColor();
    }

    public ArrayList<Brush> getTools() {
        return tools;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (sized) {
            canvas.save();
            canvas.translate(offsetX, offsetY);
            // drawColor fills the whole clip area whatever the translation, so the background
            // colour covers the entire view and not just the bitmap.
            canvas.drawColor(getBgColor());

            if (bgBitmap != null) {
                canvas.drawBitmap(bgBitmap, bgOffsetX, bgOffsetY, bitmapPaint);
            }

            if (artworkBitmap != null) {
                canvas.drawBitmap(artworkBitmap, 0, 0, bitmapPaint);
            }

            // The brush overlay is drawn on the translated canvas, so it uses the same bitmap
            // coordinates that were passed to startStroke.
            currentTool.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Only the first non-empty size centres the artwork; later size changes keep the current
        // offset.
        if (width > 0 && height > 0 && !sized) {
            sized = true;

            centerArtwork();

            // Pan mode is switched off only when the whole bitmap fits in the view; otherwise it
            // stays as it was.
            if (width >= bitmapWidth && height >= bitmapHeight) {
                setPanMode(false);
            }
        }

        super.onSizeChanged(width, height, oldWidth, oldHeight);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The state must be the SavedState built by onSaveInstanceState, or this cast throws.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        // setBgColor runs first because it clears bgResId and bgImagePath and recycles any
        // background bitmap; the saved image source is then loaded again on top.
        setBgColor(savedState.bgColor);
        if (savedState.bgResId != 0) {
            setBgImage(savedState.bgResId);
        }
        // "null" is the text onSaveInstanceState stores for a missing path, so this call always
        // has a non-null string to work on.
        if (!savedState.bgImagePath.equals("null")) {
            setBgImage(savedState.bgImagePath);
        }
        // Offsets are assigned after the background calls because setBgImage recentres the artwork
        // and would otherwise overwrite them; sized keeps the first layout from recentring it too.
        offsetX = savedState.offsetX;
        offsetY = savedState.offsetY;
        sized = true;
        // setTool may copy colour and drip values from the previous brush, and the loop below then
        // overwrites them with each brush's saved values.
        setTool(savedState.currentToolIndex);
        // toolSettings is indexed like tools, so it must not be longer than tools and must follow the
        // order the constructor adds brushes in.
        for (int i = 0; i < savedState.toolSettings.length; i++) {
            Brush tool = tools.get(i);
            BrushSettings brushSettings = (BrushSettings) savedState.toolSettings[i];
            tool.setColor(brushSettings.color);
            tool.setBaseWidth(brushSettings.scale);
            tool.setSmoothing(brushSettings.smoothing);
            tool.speedFactor = brushSettings.speedFactor;
            tool.setMinScale(brushSettings.minScale);
            tool.setMaxScale(brushSettings.maxScale);
            tool.setJitter(brushSettings.density);
            tool.dripSensorsEnabled = brushSettings.dripSensorsEnabled;
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.bgColor = bgColor;
        savedState.bgResId = bgResId;
        // A null path is stored as the text "null", which onRestoreInstanceState tests for.
        savedState.bgImagePath = bgImagePath == null ? "null" : bgImagePath;
        savedState.offsetX = offsetX;
        savedState.offsetY = offsetY;
        savedState.currentToolIndex = currentToolIndex;
        // One BrushSettings per brush, in list order; the colour includes the paint's alpha.
        savedState.toolSettings = new Object[tools.size()];
        for (int i = 0; i < tools.size(); i++) {
            Brush tool = tools.get(i);
            BrushSettings brushSettings = new BrushSettings();
            brushSettings.color = tool.paint.getColor();
            brushSettings.scale = tool.scale;
            brushSettings.smoothing = tool.smoothing;
            brushSettings.speedFactor = tool.speedFactor;
            brushSettings.minScale = tool.minScale;
            brushSettings.maxScale = tool.maxScale;
            brushSettings.dripSensorsEnabled = tool.dripSensorsEnabled;
            brushSettings.density = tool.density;
            savedState.toolSettings[i] = brushSettings;
        }
        return savedState;
    }

    //
    // Touch Events
    //

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // When the detector reports an event as handled, for example one that onDoubleTapEvent
        // answers true to, it is neither drawn nor used for panning.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        float x = event.getX();
        float y = event.getY();

        // getAction() keeps the pointer-index bits, so secondary-pointer events and any other
        // action fall through to default, which returns true without a redraw.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                drawing = true;
                if (panMode) {
                    lastTouchX = x;
                    lastTouchY = y;
                } else {
                    ((Graffiti) this.getContext()).startAnimation();

                    // Subtracting the offset turns view coordinates into bitmap coordinates; the
                    // stroke is drawn straight into the artwork through drawCanvas.
                    currentTool.startStroke(x - offsetX, y - offsetY, drawCanvas);
                    setCanvasDirty(true);

                    // GML 문서에는 최대 1000개의 획까지만 기록
                    if (document.strokes.size() < 1000) {
                        document.strokes.add(new GmlDocument.Stroke());
                        // Only the first recorded stroke after construction or clearArtwork stamps
                        // startTime, because clearArtwork sets it back to zero.
                        if (document.startTime == 0) {
                            document.startTime = System.currentTimeMillis();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (panMode) {
                    // The delta is measured from the last applied anchor and truncated to whole
                    // pixels before it moves the artwork.
                    float deltaX = x - lastTouchX;
                    float deltaY = y - lastTouchY;

                    offsetX += (int) deltaX;
                    offsetY += (int) deltaY;

                    // Check boundary
                    int minX = getWidth() - bitmapWidth;
                    // minX is the view width minus the bitmap width. When it is negative the
                    // bitmap is wider, and the offset is clamped to [minX, 0] so no gap shows at
                    // the edges: with a 1080-wide view and a 1440-wide bitmap, minX is -360, and
                    // an offsetX of -400 becomes -360.
                    int minY = getHeight() - bitmapHeight;
                    if (minX < 0) {
                        if (offsetX < minX) {
                            offsetX = minX;
                        }
                        if (offsetX > 0) {
                            offsetX = 0;
                        }
                    } else if (minX > 0) {
                        // When the bitmap is narrower than the view, the offset is clamped to [0,
                        // minX] so the bitmap stays fully on screen; when the sizes are equal it
                        // is pinned to 0.
                        if (offsetX > minX) {
                            offsetX = minX;
                        }
                        if (offsetX < 0) {
                            offsetX = 0;
                        }
                    } else {
                        offsetX = 0;
                    }
                    if (minY < 0) {
                        if (offsetY < minY) {
                            offsetY = minY;
                        }
                        if (offsetY > 0) {
                            offsetY = 0;
                        }
                    } else if (minY > 0) {
                        if (offsetY > minY) {
                            offsetY = minY;
                        }
                        if (offsetY < 0) {
                            offsetY = 0;
                        }
                    } else {
                        offsetY = 0;
                    }

                    // The fraction not moved yet stays in the next delta.
                    lastTouchX += (int) deltaX;
                    lastTouchY += (int) deltaY;
                } else {
                    // A MOVE event carries the samples gathered since the previous one. Replaying
                    // them in order keeps fast strokes from collapsing into a straight line to the
                    // last point, and each sample is also recorded with z set to 0.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        currentTool.drawSmoothSegment(event.getHistoricalX(i) - offsetX,
                                event.getHistoricalY(i) - offsetY, drawCanvas);
                        document.addPoint(event.getHistoricalX(i) - offsetX, event.getHistoricalY(i) - offsetY, 0.0f);
                    }
                    currentTool.drawSmoothSegment(x - offsetX, y - offsetY, drawCanvas);
                    document.addPoint(x - offsetX, y - offsetY, 0.0f);
                }
                break;
            case MotionEvent.ACTION_UP:
                drawing = false;
                if (!panMode) {
                    // The stroke is closed only in drawing mode; a pan gesture never started one.
                    currentTool.endStroke(drawCanvas);
                }
                break;
            default:
                return true;
        }

        invalidate();

        return true;
    }

    public void setArtworkBitmap(Bitmap bitmap) {
        // The bitmap is copied into a mutable ARGB_8888 bitmap because a Canvas can draw only into
        // a mutable bitmap, and the caller's bitmap is left untouched.
        artworkBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        drawCanvas = new Canvas(artworkBitmap);
        // From here on, blank bitmaps, background scaling and the GML bounds use the new size.
        bitmapWidth = artworkBitmap.getWidth();
        bitmapHeight = artworkBitmap.getHeight();
        centerArtwork();
        setCanvasDirty(true);
    }

    //
    // Background setter
    //

    /**
     * 배경 화면 색을 설정한다.
     */
    public void setBgColor(int color) {
        bgColor = color;
        // Clearing both image sources means a saved state records only the colour.
        bgResId = 0;
        bgImagePath = null;

        if (bgBitmap != null) {
            bgBitmap.recycle();
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
            bgBitmap = null;
            System.gc();
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }

        invalidate();
    }

    /**
     * 배경 화면으로 이미지를 설정한다.
     */
    public void setBgImage(Bitmap bitmap) {
        // The previous background is recycled before the new one is stored. centerArtwork then
        // resets the artwork offset as well, so any panning is lost.
        if (bgBitmap != null) {
            bgBitmap.recycle();
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
            bgBitmap = null;
            System.gc();
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }

        bgBitmap = bitmap;
        centerArtwork();
        invalidate();
    }

    /**
     * 배경 화면을 이미지로 설정한다.
     */
    public void setBgImage(int resId) {
        // Recording the resource id and clearing the path lets onSaveInstanceState restore this
        // background. If decodeResource returns null, the background ends up null and onDraw skips
        // it.
        bgResId = resId;
        bgImagePath = null;
        setBgImage(BitmapFactory.decodeResource(getResources(), resId));
    }

    /**
     * 배경 화면을 사진으로 부터 얻어 온다
     */
    public void setBgImage(String filePath) {
        // A null or empty path returns early and keeps the current background and its saved
        // source.
        if (filePath == null || filePath.isEmpty()) {
            return;
        }

        bgImagePath = filePath;
        bgResId = 0;

        BitmapFactory.Options o = new BitmapFactory.Options();
        // The bounds-only pass reads the image size without allocating its pixels.
        o.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, o);
        int oWidth = o.outWidth;
        int oHeight = o.outHeight;
        // A missing or undecodable file has no size; the current background stays.
        if (oWidth <= 0 || oHeight <= 0) {
            return;
        }
        // An image fits only when it is no larger than the bitmap in both dimensions.
        Boolean fit = oWidth <= bitmapWidth && oHeight <= bitmapHeight;

        if (!fit) {
            final int REQUIRED_SIZE = bitmapWidth;

            // The sample size is the width ratio, rounded. A 4000-pixel-wide photo and a
            // bitmapWidth of 1080 give round(3.70) = 4, so the image is decoded at a quarter size,
            // while a 1500-pixel-wide photo gives 1 and is decoded at full size.
            int scale = Math.round((float) oWidth / REQUIRED_SIZE);

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;

            Bitmap srcBitmap = BitmapFactory.decodeFile(filePath, o2);
            // Both branches stretch the image to exactly the bitmap size without keeping its
            // aspect ratio, so centerArtwork then sets the background offsets to 0.
            setBgImage(Bitmap.createScaledBitmap(srcBitmap, bitmapWidth, bitmapHeight, true));
        } else {
            Bitmap bmp = BitmapFactory.decodeFile(filePath);
            setBgImage(Bitmap.createScaledBitmap(bmp, bitmapWidth, bitmapHeight, true));
        }
    }

    /**
     * 캔버스가 수정되었는지 설정한다.
     */
    public void setCanvasDirty(boolean value) {
        dirty = value;
    }

    /**
     * 그림을 이동하는 모드를 설정한다.
     */
    public void setPanMode(Boolean value) {
        // invalidate makes the view redraw after the mode changes.
        panMode = value;
        invalidate();
    }

    /**
     * 사용할 Brush를 설정한다.
     */
    public void setTool(int index) {
        // An index at or beyond the number of brushes is ignored, and the current brush stays
        // selected.
        if (tools.size() > index) {
            Brush newTool = tools.get(index);

            Graffiti con = ((Graffiti) this.getContext());

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(con.getBaseContext());

            // When the simple-tool preference is on (its default is true), colour and drip values
            // carry over to the new brush, while width, smoothing and speed stay with each brush.
            if (prefs.getBoolean(con.getString(R.string.key_simple_tool_enabled), true)) {
                // Copy attributes
                if (currentTool != null) {
                    newTool.setColor(currentTool.getColor());
                    newTool.setMinScale(currentTool.minScale);
                    newTool.setMaxScale(currentTool.maxScale);
                    newTool.setJitter(currentTool.density);
                }
            }

            currentToolIndex = index;
            currentTool = newTool;
        }
    }

    /**
     * A non-static inner class, so it reads and changes the enclosing view's state.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // Fires only when the tap turns out not to start a double tap, and all it does is
            // leave pan mode.
            if (panMode) {
                setPanMode(false);
            }
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            // A double tap clears the canvas only when there are unsaved strokes and the
            // double-tap preference is on (its default is true).
            if (dirty) {
                Graffiti con = ((Graffiti) getContext());
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(con.getBaseContext());
                if (prefs.getBoolean(con.getString(R.string.key_doubletap_enabled), true)) {
                    clearArtwork();
                }
            }

            return true;
        }

    }

    public final Bitmap createBlankBitmap() {
        // The bitmap is built at the current bitmap size; a freshly created ARGB_8888 bitmap is
        // fully transparent, so the background shows through it.
        return Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
    }
}
