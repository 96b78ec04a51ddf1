package com.t20000.lvji.widget.mapview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.t20000.lvji.R;

/**
 * Stand-in for the map renderer: a plain view that knows the map's size in source pixels and the
 * longitudes and latitudes of its edges, places the location marker from a location, and keeps the
 * point shown at its centre. It draws a plain ground with the marker as a dot.
 */
public class ScenicMapView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int sWidth;
    private int sHeight;
    private double west, north, east, south;
    private PointF locMarkerSPoint;
    private PointF center;

    public ScenicMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(getResources().getColor(R.color.map_ground));
        paint.setColor(Color.BLUE);
    }

    /** The map: its size in source pixels and its edges (longitudes west and east, latitudes north and south). */
    public void setMap(int sWidth, int sHeight, double west, double north, double east, double south) {
        this.sWidth = sWidth;
        this.sHeight = sHeight;
        this.west = west;
        this.north = north;
        this.east = east;
        this.south = south;
        // A new map resets the centre to its middle; a 2000 x 1000 map gives (1000, 500).
        center = new PointF(sWidth / 2f, sHeight / 2f);
        invalidate();
    }

    /**
     * Ready once a map of positive size is set; until then setLocation does nothing.
     */
    public boolean isReady() {
        return sWidth > 0 && sHeight > 0;
    }

    public int getSWidth() {
        return sWidth;
    }

    public int getSHeight() {
        return sHeight;
    }

    /** Puts the location marker where the location falls on the map (outside it when it is). */
    public void setLocation(double latitude, double longitude) {
        // Equal edges would divide by zero, so such a map places no marker.
        if (isReady() && east != west && north != south) {
            // x grows eastward and y grows southward. With west 100, east 101 and width 2000,
            // longitude 100.25 gives x 500. A latitude north of the top edge gives a negative y.
            locMarkerSPoint = new PointF((float) ((longitude - west) / (east - west) * sWidth),
                    (float) ((north - latitude) / (north - south) * sHeight));
            invalidate();
        }
    }

    public PointF getLocMarkerSPoint() {
        return locMarkerSPoint;
    }

    /** The source point shown at the view's centre. */
    public PointF getCenter() {
        return center;
    }

    public AnimationBuilder animateCenter(PointF sCenter) {
        return new AnimationBuilder(sCenter);
    }

    /** Moves the map's centre; the stand-in moves at once. */
    public class AnimationBuilder {
        private final PointF target;

        AnimationBuilder(PointF target) {
            this.target = target;
        }

        public AnimationBuilder withDuration(long duration) {
            return this;
        }

        public void start() {
            // A copy is taken, so later changes to the caller's point do not move the map.
            center = new PointF(target.x, target.y);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until both a map and a location are set.
        if (locMarkerSPoint != null && center != null) {
            // One scale from view width over map width serves both axes, with the centre point at
            // the view's middle. A 2000-wide map in 500 px gives 0.25, so a marker 400 source px
            // right of centre is drawn 100 px right.
            float scale = getWidth() / (float) sWidth;
            canvas.drawCircle(getWidth() / 2f + (locMarkerSPoint.x - center.x) * scale,
                    getHeight() / 2f + (locMarkerSPoint.y - center.y) * scale, 12, paint);
        }
    }
}
