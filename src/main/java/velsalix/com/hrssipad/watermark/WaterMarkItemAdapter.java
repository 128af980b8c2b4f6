/*
 * Renders the selected fields of a watermark as text rows and keeps a dateTime row up to date.
 * Unselected entities hide all their views. dateTime, weather, org and operator rows show a title
 * and content. Their content is recomputed on each bind from the clock, the constructor values or
 * the user and organization in SpUtils, then written back into itemContent. Other selected fields
 * show one "title : content" line. startTimer posts a message that, every 60 seconds, reformats
 * the first selected dateTime entity and refreshes the list; stopTimer cancels it and drops the
 * handler.
 */
package velsalix.com.hrssipad.watermark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mz.offlinecache.db.model.inspect.WaterMarkMouldEntity;

import java.util.ArrayList;
import java.util.List;

import velsalix.com.hrssipad.R;
import velsalix.com.hrssipad.utils.SpUtils;

public class WaterMarkItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<WaterMarkMouldEntity.WaterMarkListEntity> items;
    /**
     * Set to the last bound dateTime, operator, org or weather row. The timer first points it at
     * the selected dateTime row and refreshes only when that row is dateTime.
     */
    private int currentPosition = 0;
    private String location = "";
    private String temperature = "";
    private String city = "";
    /**
     * Made with the no-argument Handler constructor, so the adapter must be built on a thread with
     * a Looper, and messages are handled on that thread.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 100 is the only message acted on; startTimer, this case and stopTimer all use
                // it.
                case 100:
                    // Picks the first selected dateTime entity. If there is none, currentPosition
                    // keeps the value from the last bind.
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).selectStatus == true
                                && "dateTime".equals(items.get(i).subCode)) {
                            currentPosition = i;
                            break;
                        }
                    }
                    // The chain goes on only when currentPosition holds a dateTime row. Example:
                    // weather selected at 0 and dateTime unselected at 1 leaves currentPosition at
                    // 0 from binding weather, so nothing refreshes and no next tick is posted. The
                    // size check guards the get on an empty list.
                    if (items.size() > 0 &&
                            items.get(currentPosition).subCode.equals("dateTime")) {
                        CharSequence string = DateFormat.format(
                                "yyyy-MM-dd EEEE HH:mm:ss",
                                System.currentTimeMillis());
                        items.get(currentPosition).itemContent = orEmpty(string.toString());
                        // Rebinds every row, which also reads SpUtils again for the operator and
                        // org rows.
                        notifyDataSetChanged();
                        // Ticks are 60000 ms apart, counted from startTimer, not from minute
                        // boundaries, so the seconds shown are those of the refresh moment.
                        sendEmptyMessageDelayed(100, 60000);
                    }
                    break;
            }
        }
    };

    /**
     * l, t and c are stored as location, temperature and city as given, without checks.
     */
    public WaterMarkItemAdapter(Context context,
                                ArrayList<WaterMarkMouldEntity.WaterMarkListEntity> items,
                                String l, String t, String c) {
        this.context = context;
        this.items = items;
        this.location = l;
        this.temperature = t;
        this.city = c;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final WaterMarkMouldEntity.WaterMarkListEntity entity = items.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Unselected entities stay in the list and are only hidden, so getItemCount counts them
        // too.
        if (entity.selectStatus == true) {
            // title content
            if (entity.subCode.equals("dateTime") || entity.subCode.equals("weather") ||
                    entity.subCode.equals("org") || entity.subCode.equals("operator")) {
                // These four fields use the two-part row, with title, extra view and content all
                // shown.
                itemViewHolder.titleView.setVisibility(View.VISIBLE);
                itemViewHolder.extraView.setVisibility(View.VISIBLE);
                itemViewHolder.contentView.setVisibility(View.VISIBLE);
                if (entity.subCode.equals("dateTime")) {
                    // Forced to one line here; the title-less branch below sets multi-line again,
                    // because a recycled holder keeps the last setting.
                    itemViewHolder.contentView.setSingleLine(true);
                    currentPosition = position;
                    entity.itemContent = orEmpty(DateFormat.format(
                            "yyyy-MM-dd EEEE HH:mm:ss",
                            System.currentTimeMillis()).toString());
                    itemViewHolder.contentView.setText(entity.itemContent);
                    itemViewHolder.titleView.setText(orEmpty(entity.itemTitile));
                } else if (entity.subCode.equals("operator")) {
                    currentPosition = position;
                    // Read from SpUtils on each bind, not from the constructor, so a changed
                    // stored user shows at the next refresh.
                    entity.itemContent = orEmpty(SpUtils.getInstance().getUser().userName);
                    itemViewHolder.contentView.setText(entity.itemContent);
                    itemViewHolder.titleView.setText(orEmpty(entity.itemTitile));
                } else if (entity.subCode.equals("org")) {
                    currentPosition = position;
                    entity.itemContent = orEmpty(SpUtils.getInstance().getOrgInfo().orgName);
                    itemViewHolder.contentView.setText(entity.itemContent);
                    itemViewHolder.titleView.setText(orEmpty(entity.itemTitile));
                } else if (entity.subCode.equals("weather")) {
                    currentPosition = position;
                    // City "X" and temperature "25" show "X 25℃", and itemContent stores the same
                    // string; a null city or temperature prints as "null".
                    itemViewHolder.contentView.setText(orEmpty(city + " " + temperature + "℃"));
                    entity.itemContent = city + " " + temperature + "℃";
                    itemViewHolder.titleView.setText(orEmpty(entity.itemTitile));
                } else {
                    itemViewHolder.contentView.setSingleLine(false);
                    itemViewHolder.contentView.setText(orEmpty(entity.itemContent));
                    itemViewHolder.titleView.setText(orEmpty(entity.itemTitile));
                }
            } else {
                // Fields outside those four show only the content view, with title and content on
                // one line.
                itemViewHolder.titleView.setVisibility(View.GONE);
                itemViewHolder.extraView.setVisibility(View.GONE);
                itemViewHolder.contentView.setVisibility(View.VISIBLE);
                itemViewHolder.contentView.setSingleLine(false);
                // The constructor's location is used only when itemContent is null; an empty
                // string is kept, so that row shows "T : " for title "T".
                if (entity.subCode.equals("location") && entity.itemContent == null) {
                    entity.itemContent = location;
                }
                // Title "T" and null content show "T : "; orEmpty stops null printing as "null".
                itemViewHolder.contentView.setText(
                        orEmpty(entity.itemTitile) + " : " + orEmpty(entity.itemContent));
            }

        } else {
            // All three views are hidden, including contentView that the other branches always
            // show, so a recycled holder shows none of its earlier text.
            itemViewHolder.titleView.setVisibility(View.GONE);
            itemViewHolder.contentView.setVisibility(View.GONE);
            itemViewHolder.extraView.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mark_item, parent, false);
        return new ItemViewHolder(view);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView contentView;
        public TextView extraView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.mark_item_title);
            contentView = (TextView) itemView.findViewById(R.id.mark_item_content);
            extraView = (TextView) itemView.findViewById(R.id.mark_item_content_extra);
        }

    }

    /**
     * Posts only the first tick; each later tick is posted by the handler. Calling it twice queues
     * two messages, and each goes on rescheduling itself.
     */
    public void startTimer() {
        // 1min
        timeHandler.sendEmptyMessageDelayed(100, 60000);
    }

    /**
     * TextUtils.isEmpty treats null and "" the same, so both return "".
     */
    private String orEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * After this timeHandler is null, so startTimer must not be called again on this adapter.
     */
    public void stopTimer() {
        timeHandler.removeMessages(100);
        timeHandler = null;
    }

}
