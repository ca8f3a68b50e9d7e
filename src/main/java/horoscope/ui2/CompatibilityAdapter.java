/*
 * Shows each compatibility result as a row in the item_compatibility_description layout. convert
 * parses the result's title and content as HTML into two text views, so any markup in those
 * strings is rendered as styled text rather than shown literally.
 */
package horoscope.ui2;

import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import adapter.ItemAdapter;
import adapter.ItemViewHolder;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.bean.CompatibilityResultBean;

import java.util.List;

public final class CompatibilityAdapter extends ItemAdapter {
    @Override
    public final void convert(ItemViewHolder holder, Object item) {
        // Every item must be a CompatibilityResultBean, or the cast throws.
        CompatibilityResultBean result = (CompatibilityResultBean) item;
        TextView title = holder.getView(R.id.text1);
        TextView content = holder.getView(R.id.text2);
        title.setText(Html.fromHtml(result.getTitle()));
        content.setText(Html.fromHtml(result.getContent()));
    }

    public CompatibilityAdapter(@Nullable List<CompatibilityResultBean> list) {
        super(R.layout.item_compatibility_description, list);
    }
}
