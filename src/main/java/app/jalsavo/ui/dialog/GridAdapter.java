/*
 * Feeds a grid of AdInfo2 items and builds each cell in code: a 48 dp icon above a single-line
 * title that ends in an ellipsis. Icons load asynchronously through the SDK's ImageLoader and are
 * set when the bitmap arrives on the main thread.
 */
package app.jalsavo.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import app.jalsavo.sdk.core.AppContextHolder;
import app.jalsavo.sdk.core.ImageLoader;
import app.jalsavo.sdk.core.ad.AdInfo2;

/** The grid of other advertised apps under the download dialog: icon and title of each. */
public class GridAdapter extends BaseAdapter {

    private final Context context;
    private final List<AdInfo2> items;

    public GridAdapter(Context context, List<AdInfo2> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public AdInfo2 getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused. Every call builds a fresh cell and starts a new icon load.
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        final ImageView icon = new ImageView(context);
        int size = AppContextHolder.dpToPx(context, 48);
        cell.addView(icon, new LinearLayout.LayoutParams(size, size));
        TextView title = new TextView(context);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        AdInfo2 item = getItem(position);
        title.setText(item.getTittle());
        cell.addView(title);
        if (!TextUtils.isEmpty(item.getIconUrl())) {
            // The callback captures this cell's own ImageView. Because cells are not recycled, a
            // late bitmap cannot land in a cell that now shows another item.
            new ImageLoader(context).loadImage(item.getIconUrl(), new ImageLoader.ImageLoadCallback() {
                @Override
                public void onLoaded(Bitmap bitmap) {
                    icon.setImageBitmap(bitmap);
                }

                @Override
                public void onFail() {
                }
            });
        }
        return cell;
    }
}
