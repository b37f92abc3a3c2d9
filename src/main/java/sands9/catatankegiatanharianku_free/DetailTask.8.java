package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Screen that shows a task's details. Its repeat days are held in the seven day flags below, and
 * popUpRepeat edits them through a dialog.
 */
public class DetailTask extends Activity {

    /**
     * Set just before the dialog is shown. The Cancel and OK listeners reach the dialog through
     * this field, and that works because they can only fire after show().
     */
    AlertDialog alertDialog;

    /**
     * The day flags are what the dialog actually edits. Every click writes to them at once, not
     * when OK is pressed. The checkboxes and radio buttons only mirror them.
     */
    boolean bMonday = false;
    boolean bTuesday = false;
    boolean bWednesday = false;
    boolean bThursday = false;
    boolean bFriday = false;
    boolean bSaturday = false;
    boolean bSunday = false;

    /**
     * Day labels on the detail screen. OK paints the ones whose flag is set white, after
     * clearDaysColor() has reset them all.
     */
    TextView tvMonday_DT;
    TextView tvTuesday_DT;
    TextView tvWednesday_DT;
    TextView tvThursday_DT;
    TextView tvFriday_DT;
    TextView tvSaturday_DT;
    TextView tvSunday_DT;

    /**
     * Opens the repeat dialog. It seeds the radio buttons and checkboxes from the current day
     * flags, then wires every row, radio button and checkbox so that each click updates the flags
     * and the widgets together. Each dialog inflates a fresh view, so nothing carries over from an
     * earlier popup except the flags.
     */
    private void popUpRepeat() {
        // prepare the alert box
        final AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

        // get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with a null parent because the dialog supplies the window it is placed in.
        final View view = inflater.inflate(R.layout.pop_up_repeat, null);
        // inflate and set the layout for the dialog
        // pass null as the parent view because its going in the dialog layout
        alertbox.setView(view);

        // Cancel only closes the dialog. Flags changed by clicks while it was open keep their new
        // values. Only the white highlight on the day labels is left as it was.
        TextView tvCancel_pur = (TextView) view.findViewById(R.id.tvCancel_pur);
        tvCancel_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Applies the flags to the detail screen. The colours are cleared first so that days
        // turned off lose their highlight. Without clearDaysColor() a deselected day would stay
        // white.
        TextView tvOk_pur = (TextView) view.findViewById(R.id.tvOk_pur);
        tvOk_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This must run before the per-day highlights, or it would wipe the ones just set.
                clearDaysColor();
                if (bMonday) tvMonday_DT.setBackgroundColor(Color.WHITE);
                if (bTuesday) tvTuesday_DT.setBackgroundColor(Color.WHITE);
                if (bWednesday) tvWednesday_DT.setBackgroundColor(Color.WHITE);
                if (bThursday) tvThursday_DT.setBackgroundColor(Color.WHITE);
                if (bFriday) tvFriday_DT.setBackgroundColor(Color.WHITE);
                if (bSaturday) tvSaturday_DT.setBackgroundColor(Color.WHITE);
                if (bSunday) tvSunday_DT.setBackgroundColor(Color.WHITE);

                alertDialog.dismiss();
            }
        });

        // The three modes are separate views, and each handler below unchecks the other two by
        // hand. Every mode is reachable from both its row and its radio button, so the two
        // listeners for a mode must stay identical.
        final RelativeLayout rlEveryday_pur = (RelativeLayout) view.findViewById(R.id.rlEveryday_pur);
        final RelativeLayout rlWorkdays_pur = (RelativeLayout) view.findViewById(R.id.rlWorkdays_pur);
        final RelativeLayout rlSingle_pur = (RelativeLayout) view.findViewById(R.id.rlSingle_pur);
        final RadioButton rbEveryday_pur = (RadioButton) view.findViewById(R.id.rbEveryday_pur);
        final RadioButton rbWorkdays_pur = (RadioButton) view.findViewById(R.id.rbWorkdays_pur);
        final RadioButton rbSingle_pur = (RadioButton) view.findViewById(R.id.rbSingle_pur);

        // Day rows and their checkboxes get the same toggle logic, so tapping the row or the box
        // gives the same result.
        RelativeLayout rlMonday_pur = (RelativeLayout) view.findViewById(R.id.rlMonday_pur);
        RelativeLayout rlTuesday_pur = (RelativeLayout) view.findViewById(R.id.rlTuesday_pur);
        RelativeLayout rlWednesday_pur = (RelativeLayout) view.findViewById(R.id.rlWednesday_pur);
        RelativeLayout rlThursday_pur = (RelativeLayout) view.findViewById(R.id.rlThursday_pur);
        RelativeLayout rlFriday_pur = (RelativeLayout) view.findViewById(R.id.rlFriday_pur);
        RelativeLayout rlSaturday_pur = (RelativeLayout) view.findViewById(R.id.rlSaturday_pur);
        RelativeLayout rlSunday_pur = (RelativeLayout) view.findViewById(R.id.rlSunday_pur);

        final CheckBox cbMonday_pur = (CheckBox) view.findViewById(R.id.cbMonday_pur);
        final CheckBox cbTuesday_pur = (CheckBox) view.findViewById(R.id.cbTuesday_pur);
        final CheckBox cbWednesday_pur = (CheckBox) view.findViewById(R.id.cbWednesday_pur);
        final CheckBox cbThursday_pur = (CheckBox) view.findViewById(R.id.cbThursday_pur);
        final CheckBox cbFriday_pur = (CheckBox) view.findViewById(R.id.cbFriday_pur);
        final CheckBox cbSaturday_pur = (CheckBox) view.findViewById(R.id.cbSaturday_pur);
        final CheckBox cbSunday_pur = (CheckBox) view.findViewById(R.id.cbSunday_pur);

        // set the radio button, check boxes
        if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
            // every day or workdays?
            if (bSaturday && bSunday) {
                rbEveryday_pur.setChecked(true);
            } else {
                rbWorkdays_pur.setChecked(true);
            }
        }

        // Only sets boxes to checked. This is enough because a freshly inflated view starts with
        // every box clear.
        if (bMonday) cbMonday_pur.setChecked(true);
        if (bTuesday) cbTuesday_pur.setChecked(true);
        if (bWednesday) cbWednesday_pur.setChecked(true);
        if (bThursday) cbThursday_pur.setChecked(true);
        if (bFriday) cbFriday_pur.setChecked(true);
        if (bSaturday) cbSaturday_pur.setChecked(true);
        if (bSunday) cbSunday_pur.setChecked(true);

        // Everyday sets all seven boxes and flags.
        rlEveryday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbEveryday_pur.setChecked(true);
                cbMonday_pur.setChecked(true);
                cbTuesday_pur.setChecked(true);
                cbWednesday_pur.setChecked(true);
                cbThursday_pur.setChecked(true);
                cbFriday_pur.setChecked(true);
                cbSaturday_pur.setChecked(true);
                cbSunday_pur.setChecked(true);
                rbWorkdays_pur.setChecked(false);
                rbSingle_pur.setChecked(false);
                bMonday = true;
                bTuesday = true;
                bWednesday = true;
                bThursday = true;
                bFriday = true;
                bSaturday = true;
                bSunday = true;

            }
        });
        // Same effect as tapping the Everyday row. The radio button needs its own listener so a
        // tap on the button itself also updates the boxes and flags.
        rbEveryday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbEveryday_pur.setChecked(true);
                cbMonday_pur.setChecked(true);
                cbTuesday_pur.setChecked(true);
                cbWednesday_pur.setChecked(true);
                cbThursday_pur.setChecked(true);
                cbFriday_pur.setChecked(true);
                cbSaturday_pur.setChecked(true);
                cbSunday_pur.setChecked(true);
                rbWorkdays_pur.setChecked(false);
                rbSingle_pur.setChecked(false);
                bMonday = true;
                bTuesday = true;
                bWednesday = true;
                bThursday = true;
                bFriday = true;
                bSaturday = true;
                bSunday = true;

            }
        });

        // Workdays sets Monday to Friday and clears Saturday and Sunday. It clears the weekend
        // rather than leaving it, so after this the flags always match the Workdays check used in
        // the day handlers.
        rlWorkdays_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWorkdays_pur.setChecked(true);
                cbMonday_pur.setChecked(true);
                cbTuesday_pur.setChecked(true);
                cbWednesday_pur.setChecked(true);
                cbThursday_pur.setChecked(true);
                cbFriday_pur.setChecked(true);
                cbSaturday_pur.setChecked(false);
                cbSunday_pur.setChecked(false);
                rbEveryday_pur.setChecked(false);
                rbSingle_pur.setChecked(false);
                bMonday = true;
                bTuesday = true;
                bWednesday = true;
                bThursday = true;
                bFriday = true;
                bSaturday = false;
                bSunday = false;

            }
        });
        // Mirrors the Workdays row listener.
        rbWorkdays_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWorkdays_pur.setChecked(true);
                cbMonday_pur.setChecked(true);
                cbTuesday_pur.setChecked(true);
                cbWednesday_pur.setChecked(true);
                cbThursday_pur.setChecked(true);
                cbFriday_pur.setChecked(true);
                cbSaturday_pur.setChecked(false);
                cbSunday_pur.setChecked(false);
                rbEveryday_pur.setChecked(false);
                rbSingle_pur.setChecked(false);
                bMonday = true;
                bTuesday = true;
                bWednesday = true;
                bThursday = true;
                bFriday = true;
                bSaturday = false;
                bSunday = false;

            }
        });

        // Single clears every day. It leaves no day flagged at all, so OK after Single highlights
        // nothing.
        rlSingle_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbSingle_pur.setChecked(true);
                cbMonday_pur.setChecked(false);
                cbTuesday_pur.setChecked(false);
                cbWednesday_pur.setChecked(false);
                cbThursday_pur.setChecked(false);
                cbFriday_pur.setChecked(false);
                cbSaturday_pur.setChecked(false);
                cbSunday_pur.setChecked(false);
                rbEveryday_pur.setChecked(false);
                rbWorkdays_pur.setChecked(false);
                bMonday = false;
                bTuesday = false;
                bWednesday = false;
                bThursday = false;
                bFriday = false;
                bSaturday = false;
                bSunday = false;

            }
        });
        // Mirrors the Single row listener.
        rbSingle_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbSingle_pur.setChecked(true);
                cbMonday_pur.setChecked(false);
                cbTuesday_pur.setChecked(false);
                cbWednesday_pur.setChecked(false);
                cbThursday_pur.setChecked(false);
                cbFriday_pur.setChecked(false);
                cbSaturday_pur.setChecked(false);
                cbSunday_pur.setChecked(false);
                rbEveryday_pur.setChecked(false);
                rbWorkdays_pur.setChecked(false);
                bMonday = false;
                bTuesday = false;
                bWednesday = false;
                bThursday = false;
                bFriday = false;
                bSaturday = false;
                bSunday = false;

            }
        });

        // Toggles Monday from its flag, not from the checkbox state. Turning a weekday off can
        // never leave Everyday or Workdays valid, so both are unchecked right away. Turning it on
        // can complete either set, which the recheck below decides.
        rlMonday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checkbox toggles itself before its click listener runs. Setting the state
                // explicitly from the flag keeps the box and the flag in step, whichever widget
                // was tapped.
                if (bMonday) {
                    cbMonday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bMonday = false;
                    cbMonday_pur.setChecked(false);
                } else {
                    cbMonday_pur.setChecked(true);
                    bMonday = true;
                    cbMonday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    // Single is deliberately not touched here, so a Single mark stays until a full
                    // set is formed.
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        // Same logic as the Monday row, for taps on the checkbox itself.
        cbMonday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bMonday) {
                    cbMonday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bMonday = false;
                    cbMonday_pur.setChecked(false);
                } else {
                    cbMonday_pur.setChecked(true);
                    bMonday = true;
                    cbMonday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        // Tuesday toggle. It has the same structure as Monday, and a change to one day's handler
        // should be copied to all fourteen.
        rlTuesday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bTuesday) {
                    cbTuesday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bTuesday = false;
                    cbTuesday_pur.setChecked(false);
                } else {
                    cbTuesday_pur.setChecked(true);
                    bTuesday = true;
                    cbTuesday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        cbTuesday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bTuesday) {
                    cbTuesday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bTuesday = false;
                    cbTuesday_pur.setChecked(false);
                } else {
                    cbTuesday_pur.setChecked(true);
                    bTuesday = true;
                    cbTuesday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        // Wednesday toggle, matching the Monday handler.
        rlWednesday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bWednesday) {
                    cbWednesday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bWednesday = false;
                    cbWednesday_pur.setChecked(false);
                } else {
                    cbWednesday_pur.setChecked(true);
                    bWednesday = true;
                    cbWednesday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        cbWednesday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bWednesday) {
                    cbWednesday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bWednesday = false;
                    cbWednesday_pur.setChecked(false);
                } else {
                    cbWednesday_pur.setChecked(true);
                    bWednesday = true;
                    cbWednesday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        // Thursday toggle, matching the Monday handler.
        rlThursday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bThursday) {
                    cbThursday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bThursday = false;
                    cbThursday_pur.setChecked(false);
                } else {
                    cbThursday_pur.setChecked(true);
                    bThursday = true;
                    cbThursday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        cbThursday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bThursday) {
                    cbThursday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bThursday = false;
                    cbThursday_pur.setChecked(false);
                } else {
                    cbThursday_pur.setChecked(true);
                    bThursday = true;
                    cbThursday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        // Friday toggle, matching the Monday handler.
        rlFriday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bFriday) {
                    cbFriday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bFriday = false;
                    cbFriday_pur.setChecked(false);
                } else {
                    cbFriday_pur.setChecked(true);
                    bFriday = true;
                    cbFriday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        cbFriday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bFriday) {
                    cbFriday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bFriday = false;
                    cbFriday_pur.setChecked(false);
                } else {
                    cbFriday_pur.setChecked(true);
                    bFriday = true;
                    cbFriday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        // Saturday toggle. Turning a weekend day off only unchecks Everyday here, because losing
        // Saturday may complete Workdays. The recheck below then sets or clears Workdays from all
        // the flags.
        rlSaturday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning Saturday on while Workdays is checked clears Workdays through the
                // recheck, since one weekend day on matches neither full mode.
                if (bSaturday) {
                    cbSaturday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    bSaturday = false;
                    cbSaturday_pur.setChecked(false);
                } else {
                    cbSaturday_pur.setChecked(true);
                    bSaturday = true;
                    cbSaturday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        // Same logic as the Saturday row, for taps on the checkbox.
        cbSaturday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bSaturday) {
                    cbSaturday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    bSaturday = false;
                    cbSaturday_pur.setChecked(false);
                } else {
                    cbSaturday_pur.setChecked(true);
                    bSaturday = true;
                    cbSaturday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        // Sunday toggle. It follows the Saturday pattern, where only Everyday is cleared before
        // the recheck.
        rlSunday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bSunday) {
                    cbSunday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    bSunday = false;
                    cbSunday_pur.setChecked(false);
                } else {
                    cbSunday_pur.setChecked(true);
                    bSunday = true;
                    cbSunday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        // Same logic as the Sunday row, for taps on the checkbox.
        cbSunday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bSunday) {
                    cbSunday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    bSunday = false;
                    cbSunday_pur.setChecked(false);
                } else {
                    cbSunday_pur.setChecked(true);
                    bSunday = true;
                    cbSunday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        // create and show the alert dialog
        alertDialog = alertbox.create();

        // From here on, all state changes happen inside the listeners above. The method itself
        // returns right away and does not wait for the dialog to close.
        alertDialog.show();
    }

}
