package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DetailTask extends Activity {
	SharedPreferences sharedpreferences;
	AlertDialog alertDialog;
    AlertDialog alertDialog1;
    int iAscending = 1;
	
	/**
	 * Shows a dialog for adding a category. Empty and case-insensitive duplicate names are
	 * rejected with a toast.
	 */
	private void popUpTambahKategori(){
        LayoutInflater li = LayoutInflater.from(this);
        final View promptsView = li.inflate(R.layout.pop_up_edit_kategori, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setView(promptsView);
        
        RelativeLayout rlParent_puek = (RelativeLayout) promptsView.findViewById(R.id.rlParent_puek);
        rlParent_puek.setPadding(0, dpAnySize_to_int(20), 0, dpAnySize_to_int(10));
        RelativeLayout.LayoutParams params =
        		new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
        				RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
        rlParent_puek.setLayoutParams(params);
        
        TextView tv_puek = (TextView)promptsView.findViewById(R.id.tv_puek);
        tv_puek.setText("Kategori Baru :");
        setTextViewSize(tv_puek);
        tv_puek.setPadding(0, 0, 0, dpAnySize_to_int(5));
        
        final EditText et_puek = (EditText) promptsView.findViewById(R.id.et_puek);
        setTextViewSize(et_puek);
        
        LinearLayout llBt_puek = (LinearLayout)promptsView.findViewById(R.id.llBt_puek);
        llBt_puek.setPadding(0, dpAnySize_to_int(20), 0, 0);
        
        final Button btCancel_puek = (Button)promptsView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btCancel_puek);
        LinearLayout.LayoutParams btParams = 
        		new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        btParams.setMargins(0, 0, dpAnySize_to_int(3), 0);
        btCancel_puek.setLayoutParams(btParams);
        
        final Button btOk_puek = (Button)promptsView.findViewById(R.id.btOk_puek);
        setTextViewSize(btOk_puek);
        btParams = 
        		new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        btParams.setMargins(dpAnySize_to_int(3), 0, 0, 0);
        btOk_puek.setLayoutParams(btParams);
        
        btCancel_puek.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// alertDialog1 is assigned at the end of this method, before the dialog is shown,
				// so it is set by the time a button can be clicked.
				alertDialog1.dismiss();
			}
		});
        
        btOk_puek.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String kat = et_puek.getText().toString();
				if (!kat.isEmpty()) {
					SharedPreferences.Editor editor = sharedpreferences.edit();
					Calendar calendar = Calendar.getInstance();
					String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
					// The stored count is the upper bound for the duplicate scan and also the
					// index for the new entry. It is 0 when nothing has been saved yet.
					int jlhKategori = sharedpreferences.getInt("Jlh Kategori", 0);
					int ada = 0;
					
					// case-insensitive duplicate check; a match ends the loop
					for (int i = 0; i < jlhKategori; i++) {
						String cekKategori = kat.toLowerCase();
						if (cekKategori.equals(sharedpreferences.getString("Kategori"+i, "")
								.toLowerCase())) {
							i = jlhKategori+1;
							ada = 1;
						}
					}
					
					if(ada==0){
						// Names are indexed from 0 and creation dates from 1, so with 3 categories
						// the new name goes to "Kategori3", its date to "Date Category Created4",
						// and the count becomes 4.
						editor.putString("Kategori"+jlhKategori, kat);
						editor.putString("Date Category Created"+(jlhKategori+1), currentDate);
						editor.putInt("Jlh Kategori", jlhKategori+1);
					}
					
					if (ada==1) {
						Toast.makeText(DetailTask.this, "Kategori sudah ada", Toast.LENGTH_SHORT).show();
					}else{
						// Changes are committed only when no duplicate was found. A duplicate
						// leaves the preferences untouched and keeps this dialog open for another
						// try.
						editor.commit();
						alertDialog1.dismiss();
						// Both dialogs are closed and the category list is rebuilt, sorted in the
						// current order, so the new entry appears in it.
						alertDialog.dismiss();
						popUpKategori(sortByNames(iAscending));
					}
					
				}else{
					Toast.makeText(DetailTask.this, "Isi kategori", 
							Toast.LENGTH_SHORT).show();
				}
			}
		});
        
        // The saved theme colour is used when present; otherwise the same default colour is
        // applied.
        if (sharedpreferences.contains("Colour")==true) {
        	btCancel_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        	btOk_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        }else{
        	btCancel_puek.setBackgroundColor(Color.parseColor("#00574B"));
        	btOk_puek.setBackgroundColor(Color.parseColor("#00574B"));
        }

    	alertDialog1 = alertDialogBuilder.create();        
    	alertDialog1.show();
}
}
