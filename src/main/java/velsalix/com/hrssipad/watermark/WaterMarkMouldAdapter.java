/*
 * Shows each watermark template as a card with its name and a nested preview of its selected
 * fields, and reports taps to a MouldActionListener. Each bind filters the template's list to
 * entities with selectStatus true and gives them a new WaterMarkPreviewAdapter, so a preview
 * reflects current data whenever its card is rebound. One card at selectedPosition is highlighted,
 * and the check icon shows on templates whose editStatus is true. setListener must be called
 * before any card is tapped, since the handlers call the listener without a null check.
 */
package velsalix.com.hrssipad.watermark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mz.offlinecache.db.model.inspect.WaterMarkMouldEntity;

import java.util.ArrayList;
import java.util.List;

import velsalix.com.hrssipad.R;

public class WaterMarkMouldAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<WaterMarkMouldEntity> mouldList;
    MouldActionListener listener;
    /**
     * Holds the preview adapter from the latest bind; each card's preview list has its own
     * instance.
     */
    private WaterMarkPreviewAdapter contentAdapter;
    /**
     * -1 means no card is highlighted, since no adapter position equals it.
     */
    private int selectedPosition = -1;
    /**
     * Passed, along with orgName and operatorName, to every preview adapter made in
     * onBindViewHolder.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    /**
     * Public so the caller can set them; they reach previews only on the next bind.
     */
    public String orgName;
    public String operatorName;

    public WaterMarkMouldAdapter(Context context, ArrayList<WaterMarkMouldEntity> mouldList) {
        this.context = context;
        this.mouldList = mouldList;
    }

    public void setListener(MouldActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mouldList.size();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final WaterMarkMouldEntity mould = mouldList.get(position);
        final MouldViewHolder mouldViewHolder = (MouldViewHolder) holder;

        mouldViewHolder.titleView.setText(mould.templateName);
        // If mould.list is null or empty, or none of its items are selected, the preview is
        // hidden.
        if (mould.list != null && mould.list.size() > 0) {
            // Keeps selected entities in list order: a list of four with the second and fourth
            // selected gives a preview of those two.
            ArrayList<WaterMarkMouldEntity.WaterMarkListEntity> filterArr = new ArrayList<>();
            for (int i = 0; i < mould.list.size(); i++) {
                if (mould.list.get(i).selectStatus == true) {
                    filterArr.add(mould.list.get(i));
                }
            }
            if (filterArr.size() > 0) {
                // A new adapter on each bind, so a card scrolled back into view rebuilds its
                // preview; the preview adapter shows at most three of these rows.
                contentAdapter = new WaterMarkPreviewAdapter(context, filterArr, province,
                        city, district, orgName, operatorName);
                mouldViewHolder.previewList.setAdapter(contentAdapter);
                mouldViewHolder.previewList.setVisibility(View.VISIBLE);
            } else {
                mouldViewHolder.previewList.setVisibility(View.GONE);
            }
        } else {
            mouldViewHolder.previewList.setVisibility(View.GONE);
        }
        // position is fixed at bind time, so listeners get the position from the card's latest
        // bind.
        mouldViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editStatus is set before the listener runs, so the listener sees the new value;
                // the check icon itself changes only when the card is rebound.
                mould.editStatus = false;
                listener.onMouldClick(position);
            }
        });
        mouldViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mould.editStatus = true;
                listener.onMouldLongClick(position);
                // Returning true consumes the long press, so Android does not also deliver a
                // click.
                return true;
            }
        });

        // The check icon and the delete button both call onMouldDelete with the same position.
        mouldViewHolder.checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMouldDelete(position);
            }
        });
        mouldViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMouldDelete(position);
            }
        });

        // The background is set on every bind from selectedPosition alone, so a recycled holder
        // does not keep another card's highlight.
        if (position == selectedPosition) {
            mouldViewHolder.headerLayout.setBackgroundResource(R.drawable.mould_item_selected);
        } else {
            mouldViewHolder.headerLayout.setBackgroundResource(R.drawable.mould_item_def);
        }
        if (mould.editStatus == true) {
            mouldViewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            mouldViewHolder.checkIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mould_item, parent, false);
        return new MouldViewHolder(view);
    }

    public void setEditMode(boolean mode) {
    }

    /**
     * Notifies the old card before moving the index and the new one after. Moving from 2 to 5
     * rebinds card 2 as plain and card 5 as highlighted; if pos is unchanged, the same card is
     * notified twice.
     */
    public void setSelectedPosition(int pos) {
        notifyItemChanged(selectedPosition);
        selectedPosition = pos;
        notifyItemChanged(selectedPosition);
    }

    public class MouldViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public RecyclerView previewList;
        public RelativeLayout headerLayout;
        public ImageButton deleteButton;
        public ImageView checkIcon;

        public MouldViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.mould_name);
            previewList = (RecyclerView) itemView.findViewById(R.id.preview_recycler_view);
            headerLayout = (RelativeLayout) itemView.findViewById(R.id.mould_header);
            checkIcon = (ImageView) itemView.findViewById(R.id.img_check);
            deleteButton = (ImageButton) itemView.findViewById(R.id.mould_delete_button);
            // A one-column grid with auto-measure, so the nested preview list takes the height of
            // its rows inside the card.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(itemView.getContext(), 1);
            gridLayoutManager.setAutoMeasureEnabled(true);
            previewList.setLayoutManager(gridLayoutManager);
        }
    }

    /**
     * Every callback receives the adapter position captured when the card was last bound.
     */
    public interface MouldActionListener {
        void onMouldClick(int position);

        void onMouldLongClick(int position);

        void onMouldDelete(int position);
    }

}
