package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AddTask extends Activity {
	
	TextView etInputPeriodHour_puali;
	TextView etInputPeriodMinute_puali;
	LinearLayout llInputDuration_puali;
	RelativeLayout.LayoutParams llInputDuration_puali_0_params;
	RelativeLayout.LayoutParams llInputDuration_puali_params;
	LinearLayout llInputTime_puali;
	RelativeLayout.LayoutParams llInputTime_puali_0_params;
	RelativeLayout.LayoutParams llInputTime_puali_params;
	SharedPreferences sharedpreferences;
	TextView tvInputTimeEnd_puali;
	TextView tvInputTimeStart_puali;
	TextView tvTime_puali;
	boolean bInputTimeOrDuration_puali = true;
	
	// Popup menu that switches between entering a start/end time and entering a duration,
	// or clears the entered values.
	private void menuJamDurasi_puali(View v) {
		
		PopupMenu popupMenu = new PopupMenu(AddTask.this, v);
		popupMenu.inflate(R.menu.menu_jam_durasi);					
		
		// Offers only the mode that is not active; the flag is true while start/end time entry is
		// shown.
		if (bInputTimeOrDuration_puali) {
			popupMenu.getMenu().add("Masukkan durasi kegiatan");
		} else {
			popupMenu.getMenu().add("Masukkan jam mulai & jam selesai");
		}
		
		popupMenu.getMenu().add("Hapus");
		
		popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				
				// Items are matched by their visible title, so these strings must stay identical
				// to the ones added to the menu above.
				if (item.getTitle().toString().equals("Hapus")) {					
					
					tvInputTimeStart_puali.setText("");
					tvInputTimeEnd_puali.setText("");
					
					etInputPeriodHour_puali.setText("");
					etInputPeriodMinute_puali.setText("");
					
				} else if (item.getTitle().toString().equals("Masukkan durasi kegiatan")) {
					
					// The two layouts swap params instead of visibility; the "_0" params are the
					// ones for the hidden layout, set up elsewhere before this menu is used.
					bInputTimeOrDuration_puali = false;
					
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
	
	private int dp_to_int(int i) {
		
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i,
				getResources().getDisplayMetrics()));
	}
	
	// Scales a size given for a 720 px wide screen to the current screen width.
	private int dpAnySize_to_int(int i) {
	    	DisplayMetrics displayMetrics = new DisplayMetrics();
	    	getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	    	// Integer division: 720/i is computed first and truncated, so i must be between 1 and
	    	// 720 (0 or above 720 divides by zero). Example: widthPixels 1080, i 48 gives 1080/15
	    	// = 72.
	    	i = displayMetrics.widthPixels/(720/i);
	    	// The scaled pixel value is then treated as dp and converted again, so the result
	    	// grows with screen density as well as width.
	    	i = dp_to_int(i);
	    	return i; 
	}
	
	private void setTextViewSize(TextView tv) {
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		// Text size in sp is derived from the raw pixel width, e.g. 1080 px wide at "Normal" gives
		// 1080/36 = 30 sp. Unknown or missing preference values fall back to the "Normal" divisor.
		int i = displayMetrics.widthPixels;
		
		if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Kecil")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 48);
		} else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Kecil")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 42);
		} else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Besar")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 30);
		} else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Besar")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 24);
		} else {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 36);
		}
	}
	
	private void setTextViewSize17(TextView tv) {
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		// Same scheme one step smaller than setTextViewSize: "Normal" uses 42, e.g. 1080/42 = 25
		// sp after integer division.
		int i = displayMetrics.widthPixels;
		
		if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Kecil")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 54);
		} else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Kecil")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 48);
		} else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Besar")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 36);
		} else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Besar")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 30);
		} else {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 42);
		}
	}
	
	private void setTextViewSize25(TextView tv) {
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		// Float divisors keep the fractional part: "Normal" at 1080 px gives 1080/28.8 = 37.5 sp;
		// the other sizes shift the divisor by 6 or 12.
		int i = displayMetrics.widthPixels;
		
		if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Kecil")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / (12 + Float.valueOf("28.8")));
		} else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Kecil")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / (6 + Float.valueOf("28.8")));
		} else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Besar")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / (Float.valueOf("28.8") - 6));
		} else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Besar")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / (Float.valueOf("28.8") - 12));
		} else {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / Float.valueOf("28.8"));
		}
	}
	
	/**
	 * Numbering follows 1 = Sunday to 7 = Saturday; any other value returns an empty string.
	 */
	private String getDay(int i) {
		String dayName = "";
		switch (i) {
		case 1:
			dayName = "Sunday";
			break;
		case 2:
			dayName = "Monday";
			break;
		case 3:
			dayName = "Tuesday";
			break;
		case 4:
			dayName = "Wednesday";
			break;
		case 5:
			dayName = "Thursday";
			break;
		case 6:
			dayName = "Friday";
			break;
		case 7:
			dayName = "Saturday";
			break;
		}
		return dayName;
	}
	
	/**
	 * Same numbering as getDay, with Indonesian names; out-of-range values return an empty string.
	 */
	private String getDayIndonesia(int i) {
		String dayName = "";
		switch (i) {
		case 1:
			dayName = "Minggu";
			break;
		case 2:
			dayName = "Senin";
			break;
		case 3:
			dayName = "Selasa";
			break;
		case 4:
			dayName = "Rabu";
			break;
		case 5:
			dayName = "Kamis";
			break;
		case 6:
			dayName = "Jumat";
			break;
		case 7:
			dayName = "Sabtu";
			break;
		}
		return dayName;
	}
	
	/**
	 * Months are numbered 1 to 12; any other value, including a zero-based month, returns an empty
	 * string.
	 */
	private String getMonthName(int i) {
		String result = "";
		switch (i) {
		case 1:
			result = "Januari";
			break;
		case 2:
			result = "Februari";
			break;
		case 3:
			result = "Maret";
			break;
		case 4:
			result = "April";
			break;
		case 5:
			result = "Mei";
			break;
		case 6:
			result = "Juni";
			break;
		case 7:
			result = "Juli";
			break;
		case 8:
			result = "Agustus";
			break;
		case 9:
			result = "September";
			break;
		case 10:
			result = "Oktober";
			break;
		case 11:
			result = "November";
			break;
		case 12:
			result = "Desember";
			break;
		}		
		return result;
	}
	
	/**
	 * Strictly after: equal times return false. Note the parameter order is both hours, then both
	 * minutes.
	 */
	private boolean isTime_1_After_Time_2(int hour1, int hour2, int minute1, int minute2) {
		if (hour1 > hour2) return true;
		if (hour1 == hour2) {
			if (minute1 > minute2) return true;			
		}
		return false;
	}
}
