/*
 * Renders one list row per forecast day. Each row shows the date, sun and moon icons and times, a
 * nested block of timed weather details and an optional tides block. Recycled rows reuse a
 * ViewHolder stored in the view's tag, and the nested blocks are cleared and rebuilt on every
 * bind. Icons are looked up by name from "ic_forecast_" plus a model value, and an unknown name is
 * skipped or cleared. Temperatures go through ForecastMainFragment.getTemperature using the scale
 * given to setIsCelsius, which is false until that method is called. setTides is static and
 * public, so other views can draw the same tides block.
 */
package com.lannoren.appmakerstorenative.gadgets.forecast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lannoren.appmakerstorenative.R;
import com.lannoren.appmakerstorenative.gadgets.forecast.model.Day;
import com.lannoren.appmakerstorenative.gadgets.forecast.model.Details;
import com.lannoren.appmakerstorenative.gadgets.forecast.model.Tide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ForecastWeekAdapter extends BaseAdapter {
    public static final String H_PA = " hPa";
    private List<Day> mData;

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Defaults to false, so setIsCelsius must be called before the list binds for a Celsius
     * display to take effect.
     */
    private boolean mIsCelsius;

    public ForecastWeekAdapter(Context context, List<Day> data) {
        mContext = context;
        mData = data;
        mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setIsCelsius(boolean isCelsius) {
        this.mIsCelsius = isCelsius;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;

        // A new row is inflated only when nothing is recycled. Otherwise the holder saved in the
        // tag avoids repeating the findViewById lookups.
        if (convertView == null) {
            view = mInflater.inflate(R.layout.fragment_gadget_forecast_week_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Day day = (Day) getItem(position);
        holder.tvDate.setText(day.getDayName() + ", " + day.getDate());

        // The sun icon is the same fixed drawable on every row.
        holder.imageViewSun.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_forecast_1));

        // getIdentifier returns 0 for an unknown name; a moon phase of 5, for example, looks up
        // ic_forecast_5.
        int drawableId = mContext.getResources().getIdentifier("ic_forecast_" + day.getMoonPhase(),
                "drawable", mContext.getPackageName());

        if (drawableId > 0) {
            holder.imageViewMoon.setImageDrawable(ContextCompat.getDrawable(mContext, drawableId));
        } else {
            // Clearing the image stops a recycled row from showing the moon icon of an earlier
            // day.
            holder.imageViewMoon.setImageDrawable(null);
        }

        holder.tvSunrise.setText(mContext.getString(R.string.sunrise) + day.getSunrise().getSun().getRise());
        holder.tvSunset.setText(mContext.getString(R.string.sunset) + day.getSunrise().getSun().getSet());
        // A missing moonrise or moonset shows a single space in place of the label.
        if (day.getSunrise().getMoon().getRise() == null)
            holder.tvMoonrise.setText(" ");
        else
            holder.tvMoonrise.setText(mContext.getString(R.string.moonrise) + day.getSunrise().getMoon().getRise());

        if (day.getSunrise().getMoon().getSet() == null)
            holder.tvMoonset.setText(" ");
        else

            holder.tvMoonset.setText(mContext.getString(R.string.moonset) + day.getSunrise().getMoon().getSet());
        // Recycled rows still hold the detail views of their previous day, so without this clear
        // the rows would pile up.
        holder.llList.removeAllViews();

        for (Details detailsItem : day.getDetails()) {

            LinearLayout llayout = (LinearLayout) View.inflate(mContext,
                    R.layout.fragment_gadget_forecast_list_item_weather, null);
            TextView tvTime = (TextView) llayout.findViewById(R.id.text_view_time);
            ImageView imageView = (ImageView) llayout.findViewById(R.id.image_view);
            TextView tvTemperature = (TextView) llayout.findViewById(R.id.text_view_temperature);
            TextView tvPressure = (TextView) llayout.findViewById(R.id.text_view_pressure);
            TextView tvWinddirection = (TextView) llayout.findViewById(R.id.text_view_wind);

            tvTime.setText(detailsItem.getTime());

            // The weather icon is chosen by the symbol number. When no drawable matches, the
            // freshly inflated image view is left as it is.
            drawableId = mContext.getResources().getIdentifier("ic_forecast_" + detailsItem.getSymbol().getNumber(),
                    "drawable", mContext.getPackageName());
            if (drawableId != 0) imageView.setImageDrawable(ContextCompat.getDrawable(mContext, drawableId));

            // The temperature string is parsed as a double, converted for the chosen scale, and
            // rounded to a whole number before "°" is appended. Math.round turns 21.5 into 22 and
            // -21.5 into -21.
            tvTemperature.setText(String.valueOf(Math.round(ForecastMainFragment.getTemperature(Double.valueOf(detailsItem.getTemperature()), mIsCelsius).doubleValue())) + "\u00B0");

            tvPressure.setText(detailsItem.getPressure() + H_PA);

            // Builds text of the form direction, a space, the speed in metres per second, then the
            // unit string.
            tvWinddirection.setText(detailsItem.getWind().getDirection() + " " + detailsItem.getWind().getSpeedMps() + mContext.getString(R.string.forecast_m_s));

            holder.llList.addView(llayout);
        }

        List<Tide> tides = day.getTides();
        setTides(holder.llTides, tides, mContext);

        return view;
    }

    public static void setTides(LinearLayout llTides, List<Tide> tides, Context context) {
        // Tide times are read in the yyyy-MM-dd HH:mm pattern and shown as just the HH:mm part,
        // both using the default locale.
        SimpleDateFormat inputTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        SimpleDateFormat outTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        // A null or empty tide list hides the whole block instead of leaving an empty title
        // behind.
        if (tides != null && tides.size() > 0) {
            llTides.setVisibility(View.VISIBLE);
            // Clears any previous tide views first, because the same container is refilled on
            // every bind.
            llTides.removeAllViews();

            TextView tvTidesTitle = new TextView(context);
            tvTidesTitle.setText(context.getString(R.string.forecast_tides));
            tvTidesTitle.setTextAppearance(context, android.R.style.TextAppearance_Medium);
            llTides.addView(tvTidesTitle);

            for (Tide tide : tides) {
                LinearLayout linearLayout = (LinearLayout) View.inflate(context,
                        R.layout.fragment_gadget_forecast_list_item_tide, null);


                // If a time fails to parse, the trace is printed and the time view keeps its
                // layout text; the icon, title and height are still filled in.
                try {
                    Date date = inputTimeFormat.parse(tide.getDatetime());
                    TextView tvTime = (TextView) linearLayout.findViewById(R.id.text_view_time);
                    tvTime.setText(outTimeFormat.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The tide icon is chosen by the tide's type, using the same name lookup as the
                // other icons.
                int drawableId = context.getResources().getIdentifier(
                        "ic_forecast_" + tide.getType(),
                        "drawable", context.getPackageName());
                if (drawableId != 0) {
                    ((ImageView) linearLayout.findViewById(R.id.image_view))
                            .setImageDrawable(ContextCompat.getDrawable(context, drawableId));
                }

                ((TextView) linearLayout.findViewById(R.id.text_view_title)).setText(tide.getTitle());
                ((TextView) linearLayout.findViewById(R.id.text_view_height)).setText(tide.getHeight() + " " + context.getString(R.string.forecast_tides_meters));

                llTides.addView(linearLayout);
            }

        } else {
            llTides.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the row's child views. One holder is created per inflated row and kept in that row's
     * tag.
     */
    class ViewHolder {
        TextView tvDate, tvSunrise, tvSunset, tvMoonrise, tvMoonset;
        ImageView imageViewSun, imageViewMoon;
        LinearLayout llList, llTides;

        public ViewHolder(View view) {
            tvDate = (TextView) view.findViewById(R.id.text_view_date);
            imageViewSun = (ImageView) view.findViewById(R.id.image_view_sun);
            imageViewMoon = (ImageView) view.findViewById(R.id.image_view_moon);

            tvSunrise = (TextView) view.findViewById(R.id.text_view_sunrise);
            tvSunset = (TextView) view.findViewById(R.id.text_view_sunset);
            tvMoonrise = (TextView) view.findViewById(R.id.text_view_moonrise);
            tvMoonset = (TextView) view.findViewById(R.id.text_view_moonset);

            llList = (LinearLayout) view.findViewById(R.id.liner_layout_list);
            llTides = (LinearLayout) view.findViewById(R.id.linearLayout_forecast_tides);
        }
    }
}
