/*
 * RecyclerView holder that caches child views found under its root, keyed by id, so each id
 * searches the view tree only once. The setters fetch their view through getView and return the
 * holder, so calls can chain.
 */
package f.n.recycler;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder2 extends RecyclerView.ViewHolder{


    private View rootView;
    private SparseArray<View> views;
    /**
     * Fixed when the holder is built. getBoundPosition returns this value, not the row's current
     * adapter position (ViewHolder.getPosition is final).
     */
    private int position ;



    public BaseViewHolder2(Context context, int position ,View rootView ) {
        super(rootView);
        views = new SparseArray<>();
        this.position=position;
        this.rootView = rootView;
        // Tagging the root with the holder lets code that has only the row view get back to this
        // holder.
        rootView.setTag(this);

    }


    public int getBoundPosition() {
        return position;
    }



    // Looks the view up once and caches it by id
    public <V extends View> V getView(int id) {
        View view = this.views.get(id);
        if(view == null) {
            // A missing id stores null, which reads back as absent, so that id is searched again
            // on every call.
            view = this.rootView.findViewById(id);
            this.views.put(id, view);
        }
        return (V) view;
    }




    public BaseViewHolder2 setImageResource(int id, int imgResId) {
        ImageView imageView = this.getView(id);
        imageView.setImageResource(imgResId);
        return this;
    }




    public BaseViewHolder2 setVisible(int id, boolean flag) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        this.getView(id).setVisibility(flag? View.VISIBLE : View.GONE);
        return this;
    }


    public BaseViewHolder2 setOnClickListener(View.OnClickListener listener) {
        this.rootView.setOnClickListener(listener);
        return this;
    }

}
