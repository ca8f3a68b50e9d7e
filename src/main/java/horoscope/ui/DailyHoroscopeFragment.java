/*
 * Builds the "Today" horoscope list from whichever client cache matches the locale and shows it in
 * a RecyclerView through HoroscopeAdapter. Non-Chinese locales merge the primary and secondary
 * client replies, while Chinese locales map the star reply's day data into the same ContentBean
 * shape. In Arabic locales each item's text is sent to Translator, and TodayItemCallback counts
 * the replies in pendingCount before handing the items to the adapter. The root view is inflated
 * once and reused when the view is recreated, so onCreateView rebuilds the item list from scratch
 * each time.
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

public final class DailyHoroscopeFragment extends BaseEventFragment {
    /**
     * Inflated on the first onCreateView and kept for later calls; captureBitmap returns null
     * until then.
     */
    public View rootView;
    /**
     * Refilled on every onCreateView. Index 0 holds the entry carrying the whole
     * HoroscopeResponse.Data, and TodayItemCallback reads the list size and writes into these same
     * objects.
     */
    public ArrayList<ContentBean> items = new ArrayList<>();
    public HoroscopeAdapter adapter;
    /**
     * Reset before each translation batch and incremented from TodayItemCallback.onResult.
     */
    public AtomicInteger pendingCount = new AtomicInteger(0);

    public DailyHoroscopeFragment() {
    }

    @Override
    public final Bitmap captureBitmap() {
        if (this.rootView == null) {
            return null;
        } else {
            RecyclerView rv = this.rootView.findViewById(R.id.rv_list);
            // Asks the list for its height at its current width with no height limit; that
            // measured height sizes the bitmap.
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            Bitmap bitmap = Bitmap.createBitmap(rv.getWidth(), rv.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            rv.draw(new Canvas(bitmap));
            // Rebinds all rows after the measure and draw done outside the normal layout pass.
            this.adapter.notifyDataSetChanged();
            return bitmap;
        }
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable
        ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the view from an earlier call. Inflating without a parent means no layout params
        // from a container are applied.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_horoscope_today_tomorrow, null);
        }

        // A reused root may still sit in its old container, and the framework throws when a view
        // that has a parent is added again, so it is detached first.
        ViewGroup parent = (ViewGroup)this.rootView.getParent();
        if (parent != null) {
            parent.removeView(this.rootView);
        }

        View root = this.rootView;
        RecyclerView recyclerView = root.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // The RecyclerView lives on with the reused root, so without this check every onCreateView
        // would add one more spacing decoration.
        if (recyclerView.getItemDecorationCount() <= 0) {
            recyclerView.addItemDecoration(new SpacingItemDecoration());
        }

        // A fresh adapter on each call; captureBitmap and TodayItemCallback always use the current
        // one through this field.
        this.adapter = new HoroscopeAdapter(this.getActivity());
        recyclerView.setAdapter(this.adapter);
        this.adapter.day = "Today";
        // Cleared first so a reused fragment does not append the previous call's entries a second
        // time.
        this.items.clear();
        ContentBean contentBean;
        // Non-Chinese locales need both client caches; if either is still null, nothing is added
        // and the list stays empty.
        if (!Translator.instance.isSimplifiedChinese() && !Translator.instance.isChineseOutsideMainland()) {
            HoroscopeResponse.Data data = HoroscopeClient.instance.latestData;
            SecondaryHoroscopeResponse secondData = SecondaryHoroscopeClient.instance.latestData;
            if (data != null && secondData != null) {
                DailyPrediction todayData = secondData.getToday();
                List<HoroscopeResponse.Content> todayList = data.getToday();
                contentBean = new ContentBean();
                // The General entry takes its text from the secondary reply but its rate from the
                // primary reply's today rate.
                contentBean.setContent(todayData.getGeneral());
                contentBean.setTitle("General");
                contentBean.setRate(data.getToday_rate());
                this.items.add(contentBean);

                // Adds one item per primary today entry after General; for example, three entries
                // give four items before the lucky item is inserted.
                for (HoroscopeResponse.Content content : todayList) {
                    ContentBean item = new ContentBean();
                    item.setContent(content.getContent());
                    item.setTitle(content.getTitle());
                    item.setRate(content.getRate());
                    this.items.add(item);
                }

                ContentBean luckyItem = new ContentBean();
                // These setters write onto the Data object that
                // HoroscopeClient.instance.latestData refers to, so every other reader of that
                // cache sees the lucky fields and week text too.
                data.setLuckyColor(todayData.getLucky_color_name());
                data.setLuckyColorCode(todayData.getLucky_color_code());
                data.setLuckyNumber(todayData.getLucky_numbers());
                data.setMatch(todayData.getMatch_love());
                data.setWeek(secondData.getWeek().getGeneral());
                luckyItem.setHoroscopeData(data);
                // Inserted at index 0 after the loop, so the entry carrying the whole Data comes
                // first; its content text is never set here.
                this.items.add(0, luckyItem);
                // Outside Arabic locales the items go straight to the adapter; in Arabic locales
                // the adapter gets them only from TodayItemCallback once translations return.
                if (!Translator.instance.isArabicLocale()) {
                    this.adapter.setItems(this.items);
                } else {
                    ProgressBar progressBar = root.findViewById(R.id.progressBar);
                    progressBar.setVisibility(View.VISIBLE);
                    // Each onCreateView starts a fresh count, which TodayItemCallback compares
                    // with the item count.
                    this.pendingCount.set(0);

                    for (ContentBean item : this.items) {
                        // One request per item, including the entry at index 0; each callback
                        // writes its translated text back into its own ContentBean.
                        Translator.instance.translateWithCache(item.getContent(), new TodayItemCallback(this, item, progressBar));
                    }
                }
            }
        } else {
            // Chinese locales: no translation step, and the list is shown directly. If the reply or
            // its dayData is null, the list stays empty.
            StarBean.ResponseData starData = com.dorridex.horoscope.api.horoscope3.HoroscopeClient.instance.lastResponse;
            // dayData is read only when the reply exists; otherwise todayData is null and the list
            // stays empty.
            StarBean.ResponseData.SingleData todayData = starData == null ? null : starData.dayData;
            if (todayData != null) {
                contentBean = new ContentBean();
                // Three tab characters prefix each text in this path, indenting the shown
                // paragraphs.
                contentBean.setContent("\t\t\t" + starData.dayData.generalTxt);
                contentBean.setTitle(this.getString(R.string.general));
                // The general rate is loveStar plus one, capped at 5: a loveStar of 3 gives 4, and
                // a loveStar of 4 or 5 gives 5.
                int generalRate = Math.min(todayData.loveStar + 1, 5);
                contentBean.setRate(generalRate);
                this.items.add(contentBean);
                contentBean = new ContentBean();
                contentBean.setTitle("Personal");
                // moneyTxt2 is used only when moneyTxt is null; an empty moneyTxt is still kept.
                if (todayData.moneyTxt == null) {
                    contentBean.setContent("\t\t\t" + todayData.moneyTxt2);
                } else {
                    contentBean.setContent("\t\t\t" + todayData.moneyTxt);
                }

                contentBean.setRate(todayData.moneyStar);
                this.items.add(contentBean);
                contentBean = new ContentBean();
                contentBean.setTitle("Love");
                contentBean.setContent("\t\t\t" + todayData.loveTxt);
                contentBean.setRate(todayData.loveStar);
                this.items.add(contentBean);
                contentBean = new ContentBean();
                contentBean.setTitle("Career");
                contentBean.setContent("\t\t\t" + todayData.workTxt);
                contentBean.setRate(todayData.workStar);
                this.items.add(contentBean);
                contentBean = new ContentBean();
                // Builds a HoroscopeResponse.Data by hand from the star reply, so the index-0
                // entry has the same shape as in the non-Chinese path.
                HoroscopeResponse.Data newData = new HoroscopeResponse.Data();
                ArrayList<HoroscopeResponse.Content> contentList = new ArrayList<>();
                HoroscopeResponse.Content contentObj = new HoroscopeResponse.Content();
                contentObj.setTitle("Love");
                contentObj.setContent(todayData.loveTxt);
                contentObj.setRate(todayData.loveStar);
                contentList.add(contentObj);
                contentObj = new HoroscopeResponse.Content();
                contentObj.setTitle("Personal");
                if (todayData.moneyTxt == null) {
                    contentObj.setContent(todayData.moneyTxt2);
                } else {
                    contentObj.setContent(todayData.moneyTxt);
                }

                contentObj.setRate(todayData.moneyStar);
                contentList.add(contentObj);
                contentObj = new HoroscopeResponse.Content();
                contentObj.setTitle("Career");
                contentObj.setContent(todayData.workTxt);
                contentObj.setRate(todayData.workStar);
                contentList.add(contentObj);
                newData.setToday(contentList);
                newData.setToday_rate(generalRate);
                newData.setLuckyColor(todayData.luckyColor);
                // The lucky colour code is this fixed value in this path; the star reply's colour
                // goes only into luckyColor.
                newData.setLuckyColorCode("#00FAFF");
                newData.setLuckyNumber(todayData.luckyNumber);
                newData.setMatch(todayData.guiRenXingZuo);
                newData.setLuckyPosition(todayData.luckyDirection);
                contentBean.setHoroscopeData(newData);
                // Inserted at index 0 ahead of the four text items, giving five items in all.
                this.items.add(0, contentBean);
                this.adapter.setItems(this.items);
            }
        }

        return this.rootView;
    }
}
