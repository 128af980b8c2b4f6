/*
 * Draggable overlay that shows a text line and a single-column RecyclerView of
 * WaterMarkItemAdapter rows. Both constructors end in setFindView, which inflates top_info_view
 * into this view and places it at left 0, top maxBottom. Dragging moves it by raw screen deltas
 * and pins its edges with RelativeLayout margins. On release it switches back to wrap-content
 * params at infoLeft, infoTop, then notifies OnPositionChangedListener. Positioning always uses
 * RelativeLayout.LayoutParams, so the parent is expected to be a RelativeLayout.
 */
package velsalix.com.hrssipad.modules.watercamera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.util.g_2;
import com.jess.arms.util.i_2;
import com.mz.offlinecache.db.model.inspect.WaterMarkMouldEntity;

import java.util.ArrayList;
import java.util.List;

import velsalix.com.hrssipad.R;
import velsalix.com.hrssipad.watermark.WaterMarkItemAdapter;

public class WaterMaskView extends LinearLayout {




    Context context;
    private View rootView;
    private RecyclerView recyclerView;

    /**手指上次触屏的位置*/
    public int lastX;
    public int lastY;
    /**水印的左，上，底，右*/
    public int infoLeft;
    public int infoRight;
    public int infoTop;
    public int infoBottom;
    /**手机的宽度*/
    public int screenWidth;
    /**手机的高度*/
    public int screenHeight;
    /**控件的最大下方*/
    public int maxBottom;
    private TextView infoText;

    /**
     * When false, onTouchEvent declines every event, so the view cannot be dragged and touches go
     * to the parent's handling.
     */
    public boolean movable = true;
    private OnPositionChangedListener listener;
    private WaterMarkItemAdapter adapter;

    public WaterMaskView(Context context) {
        this(context, null);
    }

    private void setFindView(Context context){
        /**加载布局视图*/
        rootView = LayoutInflater.from(context).inflate(R.layout.top_info_view, this, true);
        infoText = rootView.findViewById(R.id.info_one);
        recyclerView = findViewById(R.id.tag_rv);
        LinearLayoutManager mLayoutManager = new GridLayoutManager(context, 1);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        /**初始化屏幕的宽高*/
        screenWidth = (int) g_2.d(context);
        screenHeight = (int) g_2.c(context);
        // Lowest allowed bottom edge during a drag: screenHeight minus g_2.a(context, 100.0F) plus
        // g_2.a(context, false).
        maxBottom = screenHeight - g_2.a(context, 100.0F) + g_2.a(context, false);
        // Only infoLeft and infoTop are set here; infoRight and infoBottom stay 0 until the first
        // accepted drag.
        this.setTopLeft(0, maxBottom);
    }

    public WaterMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context =context;
        setFindView(context);
    }


    public void setTopLeft(int left, int top) {
        this.infoLeft = left;
        this.infoTop = top;
        this.setPosition(left,top);

    }

    public int getInfoBottom() {
        return this.infoBottom;
    }

    public int getInfoLastX() {
        return this.lastX;
    }

    public int getInfoLastY() {
        return this.lastY;
    }

    public int getInfoLeft() {
        return this.infoLeft;
    }

    public int getInfoRight() {
        return this.infoRight;
    }

    public int getInfoTop() {
        return this.infoTop;
    }

    public interface OnPositionChangedListener {
        void onPositionChanged(int left, int top);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!movable){
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                i_2.a("SJZ",  "按下 lastX:"+lastX+"  lastY:"+lastY);
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                // As named, the local top holds the moved bottom edge and bottom holds the moved
                // top edge, so infoTop and infoBottom below receive the real top and bottom edges.
                int left = getLeft() + dx;
                int top = getBottom() + dy;
                int right = getRight() + dx;
                int bottom = getTop() + dy;
                // A move is applied only if the view stays within 0 to screenWidth horizontally,
                // its top edge is not negative and its bottom edge does not pass maxBottom.
                // Example: edges 10, 100, 210, 160 with dy -120 give a top edge of -20, so that
                // step is dropped.
                if(left >= 0 && bottom >= 0  && right <= screenWidth && top <= maxBottom) {
                    layoutAt(this, left, bottom, right, top);
                    infoLeft = left;
                    infoTop = bottom;
                    infoRight= right;
                    infoBottom = top;
                }
                // Updated even when the move is rejected, so a rejected delta is discarded rather
                // than added to the next move.
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                i_2.a("SJZ",  "l:"+infoLeft+"  b:"+infoBottom+"  r:"+infoRight+"  t:"+infoTop);
                i_2.a("SJZ", "ACTION_UP viewM Height:" + rootView.getHeight()+"  viewM Width:"+rootView.getWidth());
                // Replaces the four-edge params from layoutAt with wrap-content params at
                // infoLeft, infoTop, so the view can resize to its content again. A tap without
                // movement reapplies the last stored position.
                setPosition(getInfoLeft(),getInfoTop());
                if (listener != null) {
                    listener.onPositionChanged(infoLeft, infoTop);
                }
                break;
        }
        return true;
    }
    /**处理放置View的的布局*/
    private void layoutAt(View child, int left, int bottom, int right, int top) {
        // Here bottom is the top edge and top is the bottom edge, so the size is right - left by
        // top - bottom. Example: edges 10, 100, 210, 160 in a 1080 by 1920 parent give a 200 by 60
        // view with margins 10, 100, 870 and 1760.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(right - left, top - bottom);
        lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        View parentView = (View) child.getParent();
        lp.setMargins(left, bottom, parentView.getWidth() - right, parentView.getHeight() - top);
        child.setLayoutParams(lp);
    }
    /**设置水印展示一些信息*/
    public void setInfoOne(String oneText) {
        infoText.setText(oneText);
        infoText.setVisibility(VISIBLE);
    }
    /**设置水印位置监听*/
    public void setOnWaterMaskVieListener(OnPositionChangedListener l) {
        this.listener = l;
    }

    /**
     * 设置水印的位置
     */
    public void setPosition(int x, int y) {
        // The resulting margins are x, y, 0 and 0, so only the top-left corner is fixed and the
        // size follows the content.
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.leftMargin = getLeft();
        rl.topMargin = getTop();
        rl.setMargins(x, y, 0, 0);
        setLayoutParams(rl);
    }

    List<WaterMarkMouldEntity.WaterMarkListEntity> beanList = new ArrayList<>();
    public void setMouldData(List<WaterMarkMouldEntity.WaterMarkListEntity> beanList,int screenWidth,String address,String weather,String formatDate){
        int h= rootView.getHeight();
        int w= rootView.getWidth();
        // An empty list leaves any earlier adapter in place; the position is reapplied either way.
        if(beanList.size()>0) {
            // The cast means the caller must pass an ArrayList.
            adapter = new WaterMarkItemAdapter(context,(ArrayList) beanList,address,weather,formatDate);
            recyclerView.setAdapter(adapter);
            adapter.startTimer();
            adapter.notifyDataSetChanged();
        }
        this.setPosition(getInfoLeft(), getInfoTop());
    }

    public void clearSelection(){
        // Before any data has been set there is no adapter, and the call does nothing.
        if(adapter!=null) {
            adapter.stopTimer();
        }
    }
}
