package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import java.util.Calendar;

/**
 * Activity for one task's details. The category is picked from a dialog list that is built from
 * SharedPreferences keys "Kategori0".."Kategori{n-1}", with the count kept under "Jlh Kategori".
 */
public class DetailTask extends Activity {

    TextView tvInputCategory_DT;
    TextView tvInputTimeStart_DT;
    TextView tvInputTimeEnd_DT;
    TextView tvInputTimeStart_puali;
    TextView tvInputTimeEnd_puali;
    /**
     * Holds the category list dialog. Both the edit and delete dialogs dismiss it and then rebuild
     * it, so it always points at the list that is currently showing.
     */
    AlertDialog alertDialog;
    /**
     * Holds the edit-category dialog. It is dismissed from its own buttons.
     */
    AlertDialog alertDialog1;
    /**
     * Holds the delete-confirmation dialog. It is dismissed from its own buttons.
     */
    AlertDialog alertDialog2;
    /**
     * The value 1 makes sortByNames return ascending order. Any other value returns descending
     * order.
     */
    int iAscending = 1;

    SharedPreferences sharedpreferences;

    /**
     * Picks the start time for the _DT pair of fields. The picker opens at the current time in
     * 24-hour mode.
     */
    private void showTimeDialog1 () {

        final Calendar calendar = Calendar.getInstance();

        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hours, int minutes) {
                String sHours = String.valueOf(hours);
                // Pads to two digits so the text is always "HH:mm". Both the equality check
                // against the end field and getHourMin depend on that fixed width. For example,
                // 7:5 becomes "07:05".
                if (hours < 10) {
                    sHours = "0" + hours;
                }
                String sMinutes = String.valueOf(minutes);
                if (minutes < 10) {
                    sMinutes = "0" + minutes;
                }
                String inputJamStart = sHours + ":" + sMinutes;
                String inputJamEnd = tvInputTimeEnd_DT.getText().toString();

                // An empty end field accepts any start time. Otherwise the only thing rejected is
                // a start equal to the end. A start that is later than the end is still accepted.
                if (inputJamEnd.isEmpty() || !inputJamStart.equals(inputJamEnd)) {
                    tvInputTimeStart_DT.setText(sHours + ":" + sMinutes);
                } else {
                    Toast.makeText(DetailTask.this, "Jam mulai tidak boleh sama dengan jam akhir", Toast.LENGTH_SHORT).show();
                }
            }
        };

        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                timeSetListener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true);

        timePickerDialog.show();
    }

    /**
     * Same as showTimeDialog1, but it reads and writes the _puali fields.
     */
    private void showTimeDialog1_puali () {

        final Calendar calendar = Calendar.getInstance();

        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hours, int minutes) {
                String sHours = String.valueOf(hours);
                if (hours < 10) {
                    sHours = "0" + hours;
                }
                String sMinutes = String.valueOf(minutes);
                if (minutes < 10) {
                    sMinutes = "0" + minutes;
                }
                String inputJamStart = sHours + ":" + sMinutes;
                String inputJamEnd = tvInputTimeEnd_puali.getText().toString();

                if (inputJamEnd.isEmpty() || !inputJamStart.equals(inputJamEnd)) {
                    tvInputTimeStart_puali.setText(sHours + ":" + sMinutes);
                } else {
                    Toast.makeText(DetailTask.this, "Jam mulai tidak boleh sama dengan jam akhir", Toast.LENGTH_SHORT).show();
                }
            }
        };

        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                timeSetListener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true);

        timePickerDialog.show();
    }

    /**
     * Picks the end time for the _DT pair. The rule mirrors the start picker: it must differ from
     * the start unless the start field is still empty.
     */
    private void showTimeDialog2 () {

        final Calendar calendar = Calendar.getInstance();

        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hours, int minutes) {
                String sHours = String.valueOf(hours);
                if (hours < 10) {
                    sHours = "0" + hours;
                }
                String sMinutes = String.valueOf(minutes);
                if (minutes < 10) {
                    sMinutes = "0" + minutes;
                }

                String inputJamStart = tvInputTimeStart_DT.getText().toString();
                String inputJamEnd = sHours + ":" + sMinutes;
                if (inputJamStart.isEmpty() || !inputJamStart.equals(inputJamEnd)) {
                    tvInputTimeEnd_DT.setText(sHours + ":" + sMinutes);
                } else {
                    Toast.makeText(DetailTask.this, "Jam selesai tidak boleh sama dengan jam mulai", Toast.LENGTH_SHORT).show();
                }
            }
        };

        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                timeSetListener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true);

        timePickerDialog.show();
    }

    /**
     * Same as showTimeDialog2, but it uses the _puali fields.
     */
    private void showTimeDialog2_puali () {

        final Calendar calendar = Calendar.getInstance();

        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hours, int minutes) {
                String sHours = String.valueOf(hours);
                if (hours < 10) {
                    sHours = "0" + hours;
                }
                String sMinutes = String.valueOf(minutes);
                if (minutes < 10) {
                    sMinutes = "0" + minutes;
                }

                String inputJamStart = tvInputTimeStart_puali.getText().toString();
                String inputJamEnd = sHours + ":" + sMinutes;
                if (inputJamStart.isEmpty() || !inputJamStart.equals(inputJamEnd)) {
                    tvInputTimeEnd_puali.setText(sHours + ":" + sMinutes);
                } else {
                    Toast.makeText(DetailTask.this, "Jam selesai tidak boleh sama dengan jam mulai", Toast.LENGTH_SHORT).show();
                }
            }
        };

        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                timeSetListener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true);

        timePickerDialog.show();
    }

    /**
     * Expects a zero-padded "HH:mm" string with the colon at index 2. For "07:45" it returns 7
     * when hour is true and 45 otherwise. Shorter or unpadded text fails on charAt or on parsing.
     */
    private int getHourMin(String inputJam, boolean hour) {

        StringBuilder s = new StringBuilder();
        int jam;
        int menit;

        if (hour) {
            s.append(inputJam.charAt(0));
            s.append(inputJam.charAt(1));
            jam = Integer.valueOf(s.toString());
            return jam;
        } else {
            //minutes
            s.append(inputJam.charAt(3));
            s.append(inputJam.charAt(4));
            menit = Integer.valueOf(s.toString());
            return menit;
        }

    }

    /**
     * Returns the category slot indices ordered by name, not the names themselves. For example,
     * names {"b","A","c"} at slots 0..2 give {1,0,2} ascending and {2,0,1} descending. With zero
     * categories it returns an empty array.
     */
    private int[] sortByNames (int doAscending) {

        int jlh = sharedpreferences.getInt("Jlh Kategori", 0);
        int[] num = new int[jlh];
        int[] numDsc = new int[jlh];
        String[] sKategori = new String[jlh];
        for (int i = 0; i < jlh; i++) {
            sKategori[i] = sharedpreferences.getString("Kategori" + i, "");
            // Only the first letter is uppercased, and only for sorting. The stored value is left
            // unchanged. compareTo stays case-sensitive for the remaining letters.
            sKategori[i] = capitalize(sKategori[i]);
            num[i] = i;
        }

        //Bubble Sort, names
        for (int i = 0; i < jlh; i++) {
            for (int j = i + 1; j < jlh; j++) {
                if (sKategori[i].compareTo(sKategori[j]) > 0) {
                    String temp = sKategori[i];
                    sKategori[i] = sKategori[j];
                    sKategori[j] = temp;
                    int tempi = num[i];
                    num[i] = num[j];
                    num[j] = tempi;
                }
            }
        }

        if (doAscending == 1) {
            return num;
        } else {
            //descending
            int invIndex = 0;
            // Descending order is the ascending result read backwards. numDsc[0] takes num[jlh-1].
            for (int i = jlh; i > 0; i--) {
                numDsc[invIndex] = num[i - 1];
                invIndex++;
            }

            return numDsc;
        }

    }

    private String capitalize(final String line) {

        if (line != null && !line.isEmpty()) {
            return line.substring(0, 1).toUpperCase() + line.substring(1);
        } else {
            return line;
        }

    }

    /**
     * Removes one category by shifting every later name down one slot, so the keys stay contiguous
     * from 0 to count-1. For example, with 4 entries and id 1, the loop reads keys 2, 3 and 4 and
     * writes them into keys 1, 2 and 3. Then key 3 is removed and the count becomes 3.
     */
    private void deleteKategori(int keduaKategoriId) {
        // Reassigns the shared field to the "mypref" file that the rest of the class reads.
        sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = sharedpreferences.edit();

        int jlhKategori = sharedpreferences.getInt("Jlh Kategori", 0);
        int iSisa = jlhKategori - keduaKategoriId;
        String atausNama[] = new String[iSisa];
        int iB = keduaKategoriId;

        //ambil nama kategori sesudahnya
        for (int i = 0; i < iSisa; i++) {
            iB++;
            // Reads one index past the current slot. On the final pass this reads key
            // "Kategori{count}", which falls back to "".
            atausNama[i] = sharedpreferences.getString("Kategori" + iB, "");
        }
        //insert ke kategori lama dengan nama dari array
        for (int i = 0; i < iSisa; i++) {
            editor.putString("Kategori" + keduaKategoriId, atausNama[i]);
            keduaKategoriId++;
        }
        // The last key is removed after the loop has written to it. The removal is the last edit
        // to that key, so the key is gone once commit runs.
        editor.remove("Kategori" + (jlhKategori - 1));
        editor.putInt("Jlh Kategori", jlhKategori - 1);
        // Uses commit rather than apply because sortByNames reads the new count right after this
        // method returns.
        editor.commit();
    }

    /**
     * Shows a yes/no confirmation before deleting a category. kategoriId is the storage slot, not
     * the row's position in the sorted list.
     */
    private void popUpDeleteKategori(int kategoriId) {
        final int final_kategoriId = kategoriId;
        LayoutInflater li = LayoutInflater.from(this);
        View popUpDeleteView = li.inflate(R.layout.pop_up_delete, null);
        AlertDialog.Builder addDialogBuilder = new AlertDialog.Builder(this);
        addDialogBuilder.setView(popUpDeleteView);

        //size bg
        RelativeLayout rlBG = popUpDeleteView.findViewById(R.id.rl_ddt);
        RelativeLayout.LayoutParams paramBG1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramBG1.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
        paramBG1.addRule(RelativeLayout.CENTER_VERTICAL);
        rlBG.setLayoutParams(paramBG1);

        //padding
        int pLRT = dpAnySize_to_int(20);
        int pLRB = dpAnySize_to_int(10);
        rlBG.setPadding(0, pLRT, 0, pLRB);

        //text tanyakan
        TextView tvTanyaHapus = popUpDeleteView.findViewById(R.id.tv_ddt);
        String ask = "Hapus kategori : " + sharedpreferences.getString("Kategori" + final_kategoriId, "");
        tvTanyaHapus.setText(ask);
        setTextViewSize(tvTanyaHapus);

        // Gives the text a fixed id so the button row below can be placed with a BELOW rule
        // against it.
        int id = 3333;
        tvTanyaHapus.setId(id + 0);

        //llBt
        LinearLayout llBt = popUpDeleteView.findViewById(R.id.ll_ddt);
        RelativeLayout.LayoutParams paramLlBt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramLlBt.setMargins(0, dpAnySize_to_int(10), 0, 0);
        paramLlBt.addRule(RelativeLayout.BELOW, tvTanyaHapus.getId());
        llBt.setLayoutParams(paramLlBt);

        Button btTidak = popUpDeleteView.findViewById(R.id.btCancel_adt);
        btTidak.setText("Tidak");
        setTextViewSize(btTidak);

        //atur posisi button tidak
        LinearLayout.LayoutParams paraBtCancelPuaa = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1f);
        paraBtCancelPuaa.setMargins(0, 0, dpAnySize_to_int(3), 0);

        btTidak.setLayoutParams(paraBtCancelPuaa);
        btTidak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog2.dismiss();
            }
        });

        Button btYa = popUpDeleteView.findViewById(R.id.btOk_adt);
        btYa.setText("Ya");
        setTextViewSize(btYa);

        //atur posisi button ya
        LinearLayout.LayoutParams paraBtOkPuaa = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1f);
        paraBtOkPuaa.setMargins(dpAnySize_to_int(3), 0, 0, 0);

        btYa.setLayoutParams(paraBtOkPuaa);
        btYa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order matters here. The delete commits first, then both dialogs close, then
                // the list is rebuilt from the new count using the current sort direction.
                deleteKategori(final_kategoriId);
                alertDialog2.dismiss();
                alertDialog.dismiss();
                popUpKategori(sortByNames(iAscending));
            }
        });

        // The saved "Colour" string is used as the button colour when present. Otherwise the
        // buttons get the default colour.
        if (sharedpreferences.contains("Colour")) {
            btTidak.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btYa.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        } else {
            btTidak.setBackgroundColor(Color.parseColor("#00574B"));
            btYa.setBackgroundColor(Color.parseColor("#00574B"));
        }

        alertDialog2 = addDialogBuilder.create();
        alertDialog2.show();
    }

    /**
     * Edits the name stored in one category slot and then reopens the list.
     */
    private void popUpEditKategori(final int kategoriId) {
        LayoutInflater li = LayoutInflater.from(this);
        final View addDialogView = li.inflate(R.layout.pop_up_edit_kategori, null);
        AlertDialog.Builder addDialogBuilder = new AlertDialog.Builder(this);
        addDialogBuilder.setView(addDialogView);

        //atur posisi relative layout parent
        RelativeLayout rlParent = addDialogView.findViewById(R.id.rlParent_puek);
        int paddingTB2 = dpAnySize_to_int(10);
        int paddingTop = dpAnySize_to_int(20);
        rlParent.setPadding(0, paddingTop, 0, paddingTB2);

        RelativeLayout.LayoutParams paramRl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int paramMargin = dpAnySize_to_int(5);
        paramRl.setMargins(paramMargin, 0, paramMargin, 0);
        rlParent.setLayoutParams(paramRl);

        //atur header nama kategori
        TextView tvHeaderNamaKategori = addDialogView.findViewById(R.id.tv_puek);
        tvHeaderNamaKategori.setText("Kategori :");
        setTextViewSize(tvHeaderNamaKategori);
        int paddingB = dpAnySize_to_int(5);
        tvHeaderNamaKategori.setPadding(0, 0, 0, paddingB);

        //atur ukuran edittext nama kategori
        final EditText et = addDialogView.findViewById(R.id.et_puek);
        setTextViewSize(et);

        //atur padding ll button
        LinearLayout llBt = addDialogView.findViewById(R.id.llBt_puek);
        int paddingBt = dpAnySize_to_int(20);
        llBt.setPadding(0, paddingBt, 0, 0);

        //atur posisi button batal
        final Button btBatal = addDialogView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btBatal);
        LinearLayout.LayoutParams paraBtCancelPuaa = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1f);
        paraBtCancelPuaa.setMargins(0, 0, dpAnySize_to_int(3), 0);
        btBatal.setLayoutParams(paraBtCancelPuaa);

        //atur posisi button ok
        final Button btOk = addDialogView.findViewById(R.id.btOk_puek);
        setTextViewSize(btOk);
        LinearLayout.LayoutParams paraBtOkPuaa = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1f);
        paraBtOkPuaa.setMargins(dpAnySize_to_int(3), 0, 0, 0);
        btOk.setLayoutParams(paraBtOkPuaa);

        //ngisi edittext existing kategori
        et.setText(sharedpreferences.getString("Kategori" + kategoriId, ""));

        btBatal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog1.dismiss();
            }
        });

        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tmbhKategori = et.getText().toString();
                // An empty name is rejected with a toast and the dialog stays open.
                if (!tmbhKategori.isEmpty()) {
                    SharedPreferences.Editor editor;
                    editor = sharedpreferences.edit();

                    int jlhKategori = sharedpreferences.getInt("Jlh Kategori", 0);
                    boolean bAdaDupe = false;
                    //Cek duplicate
                    for (int i = 0; i < jlhKategori; i++) {
                        String r = tmbhKategori.toLowerCase();
                        String k = sharedpreferences.getString("Kategori" + i, "").toLowerCase();
                        if (r.equals(k)) {
                            bAdaDupe = true;
                            // Setting i past the bound ends the loop at the first match.
                            i = jlhKategori + 1;
                        }
                    }
                    if (!bAdaDupe) {
                        editor.putString("Kategori" + kategoriId, tmbhKategori);
                    }
                    if (bAdaDupe) {
                        Toast.makeText(DetailTask.this, "Kategori sudah ada", Toast.LENGTH_SHORT).show();
                    } else {
                        // The editor only has a pending change when no duplicate was found, so
                        // commit is reached only in that case.
                        editor.commit();
                        alertDialog1.dismiss();
                        alertDialog.dismiss();
                        popUpKategori(sortByNames(iAscending));
                    }
                } else {
                    Toast.makeText(DetailTask.this, "Isi kategori", Toast.LENGTH_SHORT).show();
                }
            }
        });

        if (sharedpreferences.contains("Colour")) {
            btBatal.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btOk.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        } else {
            btBatal.setBackgroundColor(Color.parseColor("#00574B"));
            btOk.setBackgroundColor(Color.parseColor("#00574B"));
        }

        alertDialog1 = addDialogBuilder.create();
        alertDialog1.show();
    }

    /**
     * Builds the category list dialog. num gives the display order as slot indices and must hold
     * at least as many entries as the stored count.
     */
    private void popUpKategori(int[] num) {

        LayoutInflater li = LayoutInflater.from(this);
        final View Dialog = li.inflate(R.layout.pop_up_kategori, null);
        AlertDialog.Builder Builder = new AlertDialog.Builder(this);
        Builder.setView(Dialog);

        LinearLayout llList = Dialog.findViewById(R.id.llList_puk);

        ImageButton ibBack = Dialog.findViewById(R.id.ibBack_puk);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        TextView tvHeader = Dialog.findViewById(R.id.tvKategori_AA);
        setTextViewSize25(tvHeader);
        int jlhKategori = sharedpreferences.getInt("Jlh Kategori", 0);
        // These arrays are indexed by storage slot, not by display position. Each row's listeners
        // capture the slot, so a tap edits, deletes or selects the right key whatever the sort
        // order.
        RelativeLayout[] rl = new RelativeLayout[jlhKategori];
        ImageButton[] ibDl = new ImageButton[jlhKategori];
        ImageButton[] ibe = new ImageButton[jlhKategori];
        final TextView[] btKategori = new TextView[jlhKategori];

        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Each row takes three consecutive ids: text, edit and delete, in that order. With a start
        // of 810000, row 0 uses 810000 to 810002 and row 1 uses 810003 to 810005. The
        // RelativeLayout rules refer to these ids, so they must be unique within a row.
        int id = 810000;

        for (int i = 0; i < jlhKategori; i++) {
            int icomparable = num[i];
            final String sKategori = sharedpreferences.getString("Kategori" + icomparable, "");

            //rl
            rl[icomparable] = new RelativeLayout(this);
            rl[icomparable].setPadding(0, 0, 0, dpAnySize_to_int(5));
            rl[icomparable].setLayoutParams(param1);

            //textView kategori
            btKategori[icomparable] = new Button(this);
            btKategori[icomparable] = new TextView(this);
            btKategori[icomparable].setId(id);

            //ibe, edit
            ibe[icomparable] = new ImageButton(this);
            ibe[icomparable].setId(id + 1);

            //ibDl, delete
            ibDl[icomparable] = new ImageButton(this);
            ibDl[icomparable].setId(id + 2);
            final int kategoriId = icomparable;

            id = id + 3;

            //1. imgButton delete
            ibDl[icomparable].setImageResource(R.drawable.ic_delete);

            // The default colour is set first, and the saved "Colour" value overrides it when
            // present.
            ibDl[icomparable].setBackgroundColor(Color.parseColor("#00574B"));
            if (sharedpreferences.contains("Colour")) {
                ibDl[icomparable].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            }
            ibDl[icomparable].setPadding(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
            final RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            param3.setMargins(dpAnySize_to_int(5), 0, 0, 0);
            param3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Aligning to the text view's top and bottom stretches the icon to the row height that
            // the text sets.
            param3.addRule(RelativeLayout.ALIGN_TOP, btKategori[icomparable].getId());
            param3.addRule(RelativeLayout.ALIGN_BOTTOM, btKategori[icomparable].getId());
            ibDl[icomparable].setLayoutParams(param3);

            ibDl[icomparable].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popUpDeleteKategori(kategoriId);
                }
            });

            //2. imgButton edit
            ibe[icomparable].setImageResource(R.drawable.ic_edit);
            ibe[icomparable].setBackgroundColor(Color.parseColor("#00574B"));
            if (sharedpreferences.contains("Colour")) {
                ibe[icomparable].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            }
            ibe[icomparable].setPadding(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);

            final RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            param2.addRule(RelativeLayout.ALIGN_TOP, btKategori[icomparable].getId());
            param2.addRule(RelativeLayout.ALIGN_BOTTOM, btKategori[icomparable].getId());
            // The edit button sits left of the delete button, so the delete button's id must be
            // set before this rule is added.
            param2.addRule(RelativeLayout.LEFT_OF, ibDl[icomparable].getId());
            param2.setMargins(dpAnySize_to_int(5), 0, 0, 0);
            ibe[icomparable].setLayoutParams(param2);

            ibe[icomparable].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popUpEditKategori(kategoriId);
                }
            });

            //3. isi kategori
            btKategori[icomparable].setText(sKategori);

            setTextViewSize(btKategori[icomparable]);
            btKategori[icomparable].setTextColor(Color.parseColor("#FFFFFF"));
            btKategori[icomparable].setAllCaps(false);

            btKategori[icomparable].setBackgroundColor(Color.parseColor("#00574B"));
            if (sharedpreferences.contains("Colour")) {
                btKategori[icomparable].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            }

            final int finalI = icomparable;
            btKategori[icomparable].setPadding(dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5));

            final RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            param.removeRule(RelativeLayout.LEFT_OF);
            // The text spans the width left of the edit button. Together with the two rules above,
            // this fixes the row order as text, edit, delete.
            param.addRule(RelativeLayout.LEFT_OF, ibe[icomparable].getId());
            btKategori[icomparable].setLayoutParams(param);
            btKategori[icomparable].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Selecting a row only copies its text into the category field and closes the
                    // list. Nothing is written to preferences here.
                    tvInputCategory_DT.setText(btKategori[finalI].getText().toString());
                    alertDialog.dismiss();
                }
            });

            rl[icomparable].addView(btKategori[icomparable]);
            rl[icomparable].addView(ibe[icomparable]);
            rl[icomparable].addView(ibDl[icomparable]);
            // Rows are added in the order given by num, which sets the sorted display order.
            llList.addView(rl[icomparable]);
        }

        RelativeLayout rlAddKategori = Dialog.findViewById(R.id.rlAddKategori_puk);
        rlAddKategori.setPadding(dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5));

        RelativeLayout.LayoutParams param4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param4.setMargins(dpAnySize_to_int(5), dpAnySize_to_int(5), 0, dpAnySize_to_int(5));

        rlAddKategori.setLayoutParams(param4);

        rlAddKategori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpTambahKategori();
            }
        });

        TextView tvAdd = Dialog.findViewById(R.id.tvAdd_puk);
        setTextViewSize(tvAdd);

        // The new list dialog replaces the reference held in alertDialog, so later calls to
        // dismiss close this instance.
        alertDialog = Builder.create();
        alertDialog.show();
    }

}
