package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import pl.droidsonroids.gif.GifImageButton;

public class DetailTask extends Activity {

    TextView tvTime_puali, tvInputTimeStart_puali, tvInputTimeEnd_puali, etInputPeriodHour_puali, etInputPeriodMinute_puali;
    SharedPreferences sharedpreferences;
    AlertDialog alertDialog; //pop up dialog
    boolean bInputTimeOrDuration_puali = true;
    RelativeLayout.LayoutParams llInputDuration_puali_params, llInputDuration_puali_0_params, llInputTime_puali_params, llInputTime_puali_0_params;
    LinearLayout llInputDuration_puali, llInputTime_puali;
    GifImageButton gifIB_DTA;
    String bannerAdSale = "";

    /**
     * The middle menu entry offers whichever input mode is not active, so its title flips with
     * bInputTimeOrDuration_puali. The click handler matches on the visible titles, so these
     * strings and the checks below must change together.
     */
    private void menuJamDurasi_puali(View v) {
        PopupMenu popupMenu = new PopupMenu(DetailTask.this, v);
        popupMenu.inflate(R.menu.menu_jam_durasi);
        if (bInputTimeOrDuration_puali) {
            popupMenu.getMenu().add("Masukkan durasi kegiatan");
        } else {
            popupMenu.getMenu().add("Masukkan jam mulai & jam selesai");
        }
        popupMenu.getMenu().add("Hapus");
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Clears both start/end times and the duration fields, whichever mode is shown,
                // and keeps the current mode.
                if (item.getTitle().toString().equals("Hapus")) {
                    tvInputTimeStart_puali.setText("");
                    tvInputTimeEnd_puali.setText("");
                    etInputPeriodHour_puali.setText("");
                    etInputPeriodMinute_puali.setText("");
                } else if (item.getTitle().toString().equals("Masukkan durasi kegiatan")) {
                    bInputTimeOrDuration_puali = false;
                    // Switching modes swaps layout params rather than visibility: the active row
                    // gets its full params and the other gets its _0 params.
                    llInputDuration_puali.setLayoutParams(llInputDuration_puali_params);
                    llInputTime_puali.setLayoutParams(llInputTime_puali_0_params);
                    tvTime_puali.setText("Durasi");
                } else {
                    bInputTimeOrDuration_puali = true;
                    llInputTime_puali.setLayoutParams(llInputTime_puali_params);
                    llInputDuration_puali.setLayoutParams(llInputDuration_puali_0_params);
                    tvTime_puali.setText("Jam");
                }
                return true;
            }
        });
        popupMenu.show();
    }

    /**
     * Builds a new dialog on each call and stores it in the shared alertDialog field, which the
     * close button dismisses. Opening another dialog replaces the reference, so only the latest
     * one can be closed through it.
     */
    private void getProVersionDialog() { // pro
        View view = LayoutInflater.from(this).inflate(R.layout.pop_up_get_pro, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);


        ImageButton ibX_p0 = (ImageButton) view.findViewById(R.id.ibClose);
        ibX_p0.setPadding(dpAnySize_to_int(5), dpAnySize_to_int(8), dpAnySize_to_int(5), dpAnySize_to_int(5));
        ibX_p0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });


        ImageView ivp0 = (ImageView) view.findViewById(R.id.iv);
        ivp0.setPadding(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);

        TextView tvp0 = (TextView) view.findViewById(R.id.tvDialog);
        setTextViewSize17(tvp0);
        tvp0.setText("Beli versi Pro untuk mendapatkan semua fitur dan mendukung developer." +
                "\nFitur Pro :" +
                "\n1) Tambah buku sebanyak yang kamu mau" +
                "\n2) Load manual back up data dari Google Drive" +
                "\n3) Keamanan kata sandi" +
                "\n4) Tanpa iklan");

        Button btp0 = (Button) view.findViewById(R.id.btDialog);
        setTextViewSize(btp0);
        btp0.setText("GET PRO");
        btp0.setPadding(dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5));
        btp0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The market: scheme opens the store app. When no app handles it, the same listing
                // opens as a web URL instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=sands9.catatankeuanganku_pro")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=sands9.catatankeuanganku_pro")));
                }

            }
        });

        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Always sets bannerAdSale to "do not show", so bannerAdClick opens the banner info popup and
     * not the pro dialog. sDate is computed but not used here.
     */
    private void bannerAdSource() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String sDate = dateFormat.format(calendar.getTime());
        bannerAdSale = "do not show";
        gifIB_DTA.setImageResource(R.drawable.banner_catatan_keuangan);
    }

    /**
     * Reads bannerAdSale as set by bannerAdSource. Any value other than "show", including the
     * initial empty string, opens the banner info popup.
     */
    private void bannerAdClick() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String sDate = dateFormat.format(calendar.getTime());

        try {
            if (bannerAdSale.equals("show")) {
                getProVersionDialog();
            } else {
                popUpBannerInfo();
            }
        } catch (ActivityNotFoundException anfe) {
            if (bannerAdSale.equals("show")) {
                getProVersionDialog();
            } else {
                popUpBannerInfo();
            }
        }
    }

    private void popUpBannerInfo() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_up_banner_info, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);


        ImageButton ibX = (ImageButton) view.findViewById(R.id.ibClose_pubi);
        ibX.setPadding(dpAnySize_to_int(5), dpAnySize_to_int(8), dpAnySize_to_int(5), dpAnySize_to_int(5));
        ibX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });


        ImageView ivp0 = (ImageView) view.findViewById(R.id.iv_pubi);
        ivp0.setImageResource(R.drawable.catatan_keuangan_info);
        ivp0.setPadding(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);

        Button btp0 = (Button) view.findViewById(R.id.btDialog_pubi);
        setTextViewSize(btp0);
        btp0.setText("GET APP");
        btp0.setPadding(dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5));
        btp0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same store-app first, web fallback pattern as the pro dialog, for a different
                // package id.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=sands9.catatankeuaganku")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=sands9.catatankeuaganku")));
                }

            }
        });


        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * getCurrentFocus returns null when no view has focus, so a fresh View stands in to avoid a
     * NullPointerException. Its token is then null and the call just returns without hiding
     * anything.
     */
    public void hideKeyboard() {
        // Check if no view has focus:
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = this.getCurrentFocus();
        if (v == null)
            v = new View(this);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Converts a dp count to whole pixels for the current display density, rounding to the nearest
     * pixel.
     */
    private int dp_to_int(int i) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                i,
                this.getResources().getDisplayMetrics()
        ));
    }


    /**
     * Scales a dp amount in proportion to the screen width, so it looks the same share of width on
     * any device, then converts the scaled dp to pixels. Values of i that do not divide 720 evenly
     * drift, e.g. i = 7 uses 720 / 7 = 102.
     */
    private int dpAnySize_to_int(int i) { // scale dp relative to a 720 px wide screen

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        // Integer division: 720 / i is truncated before the outer division, so i must be between 1
        // and 720. Zero or a value over 720 gives a zero divisor and throws ArithmeticException.
        // Example: i = 5 on a 1080 px wide screen gives 720 / 5 = 144, then 1080 / 144 = 7 dp.
        int dpAnyDevice = width / (720 / i);

        return dp_to_int(dpAnyDevice);
    }

    /**
     * Text size grows with screen width in pixels and with the "Ukuran Teks" preference; any
     * unknown or missing value falls back to Normal. Width / divisor is integer division, so on a
     * 720 px screen Normal gives 720 / 36 = 20 sp. The preference must be loaded before this runs,
     * or sharedpreferences is null.
     */
    private void setTextViewSize(TextView textViewSize) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Kecil")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 48);
        } else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Kecil")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 42);
        } else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Besar")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 30);
        } else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Besar")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 24);
        } else { // Normal
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 36);
        }
    }

    /**
     * Same scheme as setTextViewSize but one step smaller at each level, e.g. Normal on a 720 px
     * screen gives 720 / 42 = 17 sp.
     */
    private void setTextViewSize17(TextView textViewSize) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Kecil")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 54);
        } else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Kecil")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 48);
        } else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Besar")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 36);
        } else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Besar")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 30);
        } else { // Normal
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 42);
        }
    }

    /**
     * Float divisors keep the fraction here: Normal on a 720 px screen gives 720 / 28.8 = 25 sp;
     * each step adds or subtracts 6 from the divisor, so Sangat Besar gives 720 / 16.8 ≈ 42.9 sp.
     */
    private void setTextViewSize25(TextView textViewSize) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Kecil")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / (Float.valueOf("28.8") + 12));
        } else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Kecil")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / (Float.valueOf("28.8") + 6));
        } else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Besar")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / (Float.valueOf("28.8") - 6));
        } else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Besar")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / (Float.valueOf("28.8") - 12));
        } else { // Normal
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / Float.valueOf("28.8"));
        }
    }

    /**
     * dayNumber follows Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday. Any other value
     * returns an empty string.
     */
    private String getDay(int dayNumber) {
        String day = "";
        switch (dayNumber) {
            case 1:
                day = "Sunday";
                break;
            case 2:
                day = "Monday";
                break;
            case 3:
                day = "Tuesday";
                break;
            case 4:
                day = "Wednesday";
                break;
            case 5:
                day = "Thursday";
                break;
            case 6:
                day = "Friday";
                break;
            case 7:
                day = "Saturday";
                break;
        }
        return day;
    }


    /**
     * Same Calendar.DAY_OF_WEEK numbering with Indonesian names. Out-of-range input returns an
     * empty string.
     */
    private String getDayIndonesia(int dayNumber) {
        String day = "";
        switch (dayNumber) {
            case 1:
                day = "Minggu";
                break;
            case 2:
                day = "Senin";
                break;
            case 3:
                day = "Selasa";
                break;
            case 4:
                day = "Rabu";
                break;
            case 5:
                day = "Kamis";
                break;
            case 6:
                day = "Jumat";
                break;
            case 7:
                day = "Sabtu";
                break;
        }
        return day;
    }


    /**
     * Months are 1-based here, unlike Calendar.MONTH, which starts at 0, so add 1 to a Calendar
     * value first. Out-of-range input returns an empty string.
     */
    private String getMonthName(int month) {
        String sBulan = "";
        switch (month) {
            case 1:
                sBulan = "Januari";
                break;
            case 2:
                sBulan = "Februari";
                break;
            case 3:
                sBulan = "Maret";
                break;
            case 4:
                sBulan = "April";
                break;
            case 5:
                sBulan = "Mei";
                break;
            case 6:
                sBulan = "Juni";
                break;
            case 7:
                sBulan = "Juli";
                break;
            case 8:
                sBulan = "Agustus";
                break;
            case 9:
                sBulan = "September";
                break;
            case 10:
                sBulan = "Oktober";
                break;
            case 11:
                sBulan = "November";
                break;
            case 12:
                sBulan = "Desember";
                break;
        }
        return sBulan;
    }

    /**
     * Parameters are grouped by unit, both hours then both minutes, not by time. Equal times
     * return false, so this is strictly after.
     */
    private boolean isTime_1_After_Time_2(int time1Hour, int time2Hour, int time1Minute, int time2Minute) {
        if (time1Hour > time2Hour) {
            //  time2 < time1
            return true;
        } else if (time1Hour == time2Hour && time1Minute > time2Minute) {
            //  time2 < time1
            return true;
        }
        //  time2 >= time1
        return false;
    }

}
