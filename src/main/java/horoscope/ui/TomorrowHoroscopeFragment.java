/*
 * Builds the "Tomorrow" horoscope list for the RecyclerView with its own data sources. Non-Chinese
 * locales use the primary client's tomorrow entries, or four items from the secondary client's
 * tomorrow prediction when those entries are null. Chinese locales build four items from the star
 * reply's tomorrow data. In Arabic locales each item's text goes through Translator, and
 * TomorrowItemCallback counts the replies in pendingCount until all are back before setting the
 * adapter. The root view is inflated once and reused, and the items are rebuilt on each
 * onCreateView.
 */
package horoscope.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.faceart.R;
import com.dorridex.horoscope.api.HoroscopeClient;
import com.dorridex.horoscope.api.HoroscopeResponse;
import com.dorridex.horoscope.api.SecondaryHoroscopeClient;
import com.dorridex.horoscope.api.horoscope.DailyPrediction;
import com.dorridex.horoscope.api.horoscope.SecondaryHoroscopeResponse;
import com.dorridex.horoscope.api.horoscope3.StarBean;
import com.dorridex.horoscope.bean.ContentBean;
import com.dorridex.horoscope.trans.Translator;
import horoscope.ui2.HoroscopeAdapter;
import app.recycler.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class TomorrowHoroscopeFragment extends BaseEventFragment {
    public View rootView;
    /**
     * Cleared and refilled on each onCreateView; TomorrowItemCallback writes translated text into
     * these same objects and compares the count with this list's size.
     */
    public ArrayList<ContentBean> items;
    public HoroscopeAdapter adapter;
    /**
     * Counts translation replies for the current batch; it is reset before each batch is sent.
     */
    public AtomicInteger pendingCount;

    public TomorrowHoroscopeFragment() {
        items = new ArrayList<>();
        pendingCount = new AtomicInteger(0);
    }

    @Override
    public final Bitmap captureBitmap() {
        if (rootView == null) {
            return null;
        } else {
            RecyclerView rv = rootView.findViewById(R.id.rv_list);
            // Asks the list for its height at its current width with no height limit, and that
            // measured height sizes the bitmap.
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            Bitmap bitmap = Bitmap.createBitmap(rv.getWidth(), rv.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            rv.draw(new Canvas(bitmap));
            // Rebinds all rows after the measure and draw done outside the normal layout pass.
            adapter.notifyDataSetChanged();
            return bitmap;
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // Inflated once without a parent and reused; a reused root is detached from its old
        // container below before it is returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_horoscope_today_tomorrow, null);
        }

        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        View root = rootView;
        RecyclerView rv = root.findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The RecyclerView lives on with the root, so this check stops repeated calls from
        // stacking spacing decorations.
        if (rv.getItemDecorationCount() <= 0) {
            rv.addItemDecoration(new SpacingItemDecoration());
        }

        // A new adapter on each call; TomorrowItemCallback reaches the current one through its
        // owner.
        adapter = new HoroscopeAdapter(getActivity());
        rv.setAdapter(adapter);
        adapter.day = "Tomorrow";
        // Cleared so entries from an earlier view creation are not appended a second time.
        items.clear();
        ContentBean contentBean;
        // Without primary data nothing is added and the list stays empty.
        if (!Translator.instance.isSimplifiedChinese() && !Translator.instance.isChineseOutsideMainland()) {
            HoroscopeResponse.Data data = HoroscopeClient.instance.latestData;
            if (data != null) {
                List<HoroscopeResponse.Content> tomorrowList = data.getTomorrow();
                // Primary entries take precedence: the secondary reply is read only when the
                // tomorrow list is null, so an empty list gives zero items.
                if (tomorrowList != null) {
                    for (HoroscopeResponse.Content content : tomorrowList) {
                        ContentBean item = new ContentBean();
                        item.setContent(content.getContent());
                        item.setTitle(content.getTitle());
                        item.setRate(content.getRate());
                        items.add(item);
                    }
                } else {
                    SecondaryHoroscopeResponse secondData = SecondaryHoroscopeClient.instance.latestData;
                    // Returning here leaves the list empty and the adapter without items.
                    if (secondData == null) {
                        return rootView;
                    }

                    DailyPrediction tomorrow = secondData.getTomorrow();
                    contentBean = new ContentBean();
                    contentBean.setContent(tomorrow.getGeneral());
                    contentBean.setTitle("General");
                    // Ratings arrive as strings: "4" becomes 4, and Integer.parseInt throws
                    // NumberFormatException on a null or non-numeric rating.
                    contentBean.setRate(Integer.parseInt(tomorrow.getRating_luck()));
                    items.add(contentBean);
                    contentBean = new ContentBean();
                    contentBean.setContent(tomorrow.getLove());
                    contentBean.setTitle("Love");
                    contentBean.setRate(Integer.parseInt(tomorrow.getRating_love()));
                    items.add(contentBean);
                    contentBean = new ContentBean();
                    contentBean.setContent(tomorrow.getWellness());
                    // The Health entry takes its text from wellness and its rate from the vibe
                    // rating.
                    contentBean.setTitle("Health");
                    contentBean.setRate(Integer.parseInt(tomorrow.getRating_vibe()));
                    items.add(contentBean);
                    contentBean = new ContentBean();
                    contentBean.setContent(tomorrow.getCareer());
                    contentBean.setTitle("Career");
                    contentBean.setRate(Integer.parseInt(tomorrow.getRating_career()));
                    items.add(contentBean);
                }

                // Outside Arabic locales the items are shown at once; in Arabic locales the
                // adapter waits for every translation.
                if (!Translator.instance.isArabicLocale()) {
                    adapter.setItems(items);
                } else {
                    ProgressBar progressBar = root.findViewById(R.id.progressBar);
                    progressBar.setVisibility(View.VISIBLE);
                    // Reset so this batch counts from zero; with four items, the list is shown on
                    // the fourth reply.
                    pendingCount.set(0);

                    for (ContentBean item : items) {
                        Translator
                                .instance
                                .translateWithCache(item.getContent(), new TomorrowItemCallback(this, item,
                                        progressBar));
                    }
                }
            }
        } else {
            StarBean.ResponseData starData = com.dorridex.horoscope.api.horoscope3.HoroscopeClient.instance.lastResponse;
            if (starData == null || starData.tomorrowData == null) {
                // Without the star reply's tomorrow part the list stays empty.
                return rootView;
            }
            StarBean.ResponseData.SingleData tomorrowData = starData.tomorrowData;
            contentBean = new ContentBean();
            contentBean.setContent("\t\t\t" + starData.tomorrowData.generalTxt);
            contentBean.setTitle("General");
            // The general rate is loveStar plus one, capped at 5: a loveStar of 2 gives 3, and a
            // loveStar of 5 gives 5.
            int generalRate = Math.min(tomorrowData.loveStar + 1, 5);
            contentBean.setRate(generalRate);
            items.add(contentBean);
            contentBean = new ContentBean();
            contentBean.setTitle("Personal");
            // String concatenation turns a null moneyTxt into the text "null" after the tabs.
            contentBean.setContent("\t\t\t" + tomorrowData.moneyTxt);
            contentBean.setRate(tomorrowData.moneyStar);
            items.add(contentBean);
            contentBean = new ContentBean();
            contentBean.setTitle("Love");
            contentBean.setContent("\t\t\t" + tomorrowData.loveTxt);
            contentBean.setRate(tomorrowData.loveStar);
            items.add(contentBean);
            contentBean = new ContentBean();
            contentBean.setTitle("Career");
            contentBean.setContent("\t\t\t" + tomorrowData.workTxt);
            contentBean.setRate(tomorrowData.workStar);
            items.add(contentBean);
            // This path adds no index-0 entry carrying HoroscopeResponse.Data, and it never sends
            // text for translation.
            adapter.setItems(items);
        }

        return rootView;
    }
}
