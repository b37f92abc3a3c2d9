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
 * Screen for adding a task. The seven day flags are the single record of which weekdays the task
 * repeats on. The repeat dialog edits these flags directly, and the day labels are recoloured from
 * them.
 */
public class AddTask extends Activity {
    TextView tvMonday_AT, tvTuesday_AT, tvWednesday_AT, tvThursday_AT, tvFriday_AT, tvSaturday_AT, tvSunday_AT;

    /**
     * Assigned only at the end of popUpRepeat. The Cancel and OK listeners read it when clicked,
     * not when registered, so it is always set by the time either can run.
     */
    AlertDialog alertDialog;

    /**
     * All false means no repeat day is chosen. popUpRepeat reads these flags when it opens and
     * writes them on every tap, so they persist between openings of the dialog.
     */
    boolean bMonday = false, bTuesday = false, bWednesday = false, bThursday = false, bFriday = false, bSaturday = false, bSunday = false;

    /**
     * Builds and shows the repeat picker. It seeds the radio buttons and checkboxes from the day
     * flags, then wires every control so the flags, checkboxes and radios stay in step. A new view
     * and dialog are made on every call.
     */
    private void popUpRepeat() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_up_repeat, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(view);

        TextView tvCancel_PUR, tvOk_PUR;

        tvCancel_PUR = view.findViewById(R.id.tvCancel_pur);
        tvCancel_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog. Taps made before it have already written the day
                // flags, so they are not rolled back. Only the label colours are left as they
                // were.
                alertDialog.dismiss();
            }
        });

        tvOk_PUR = view.findViewById(R.id.tvOk_pur);
        tvOk_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The labels are reset first so that days deselected in the dialog lose their
                // highlight. Only the days still flagged are then painted white.
                clearDaysColor();
                if (bMonday) {
                    tvMonday_AT.setBackgroundColor(Color.WHITE);
                }

                if (bTuesday) {
                    tvTuesday_AT.setBackgroundColor(Color.WHITE);
                }

                if (bWednesday) {
                    tvWednesday_AT.setBackgroundColor(Color.WHITE);
                }

                if (bThursday) {
                    tvThursday_AT.setBackgroundColor(Color.WHITE);
                }

                if (bFriday) {
                    tvFriday_AT.setBackgroundColor(Color.WHITE);
                }

                if (bSaturday) {
                    tvSaturday_AT.setBackgroundColor(Color.WHITE);
                }

                if (bSunday) {
                    tvSunday_AT.setBackgroundColor(Color.WHITE);
                }

                // Dismissed after recolouring, so the labels already match the flags when the
                // dialog closes.
                alertDialog.dismiss();
            }
        });

        RelativeLayout rlEveryday_PUR, rlWorkdays_PUR, rlSingle_PUR;
        RadioButton rbEveryday_PUR, rbWorkdays_PUR, rbSingle_PUR;

        rlEveryday_PUR = view.findViewById(R.id.rlEveryday_pur);
        rlWorkdays_PUR = view.findViewById(R.id.rlWorkdays_pur);
        rlSingle_PUR = view.findViewById(R.id.rlSingle_pur);

        rbEveryday_PUR = view.findViewById(R.id.rbEveryday_pur);
        rbWorkdays_PUR = view.findViewById(R.id.rbWorkdays_pur);
        rbSingle_PUR = view.findViewById(R.id.rbSingle_pur);

        RelativeLayout rlMonday_PUR, rlTuesday_PUR, rlWednesday_PUR, rlThursday_PUR, rlFriday_PUR, rlSaturday_PUR, rlSunday_PUR;
        CheckBox cbMonday_PUR, cbTuesday_PUR, cbWednesday_PUR, cbThursday_PUR, cbFriday_PUR, cbSaturday_PUR, cbSunday_PUR;

        rlMonday_PUR = view.findViewById(R.id.rlMonday_pur);
        rlTuesday_PUR = view.findViewById(R.id.rlTuesday_pur);
        rlWednesday_PUR = view.findViewById(R.id.rlWednesday_pur);
        rlThursday_PUR = view.findViewById(R.id.rlThursday_pur);
        rlFriday_PUR = view.findViewById(R.id.rlFriday_pur);
        rlSaturday_PUR = view.findViewById(R.id.rlSaturday_pur);
        rlSunday_PUR = view.findViewById(R.id.rlSunday_pur);

        cbMonday_PUR = view.findViewById(R.id.cbMonday_pur);
        cbTuesday_PUR = view.findViewById(R.id.cbTuesday_pur);
        cbWednesday_PUR = view.findViewById(R.id.cbWednesday_pur);
        cbThursday_PUR = view.findViewById(R.id.cbThursday_pur);
        cbFriday_PUR = view.findViewById(R.id.cbFriday_pur);
        cbSaturday_PUR = view.findViewById(R.id.cbSaturday_pur);
        cbSunday_PUR = view.findViewById(R.id.cbSunday_pur);

        // Picks the initial radio from the flags. Everyday needs all seven days. Workdays needs
        // Monday to Friday and not both weekend days. With any weekday unset, neither radio is
        // checked here.
        if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
            if (bSaturday && bSunday) {
                rbEveryday_PUR.setChecked(true);
            }   else {
                rbWorkdays_PUR.setChecked(true);
            }
        }
        // Each checkbox mirrors its flag. Unset flags leave the box at its layout default.
        if (bMonday) {
            cbMonday_PUR.setChecked(true);
        }

        if (bTuesday) {
            cbTuesday_PUR.setChecked(true);
        }

        if (bWednesday) {
            cbWednesday_PUR.setChecked(true);
        }

        if (bThursday) {
            cbThursday_PUR.setChecked(true);
        }

        if (bFriday) {
            cbFriday_PUR.setChecked(true);
        }

        if (bSaturday) {
            cbSaturday_PUR.setChecked(true);
        }

        if (bSunday) {
            cbSunday_PUR.setChecked(true);
        }

        // Tapping the Everyday row selects all seven days. It updates the checkboxes, the other
        // radios and the flags together, so all three agree afterwards.
        rlEveryday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbEveryday_PUR.setChecked(true);
                cbMonday_PUR.setChecked(true);
                cbTuesday_PUR.setChecked(true);
                cbWednesday_PUR.setChecked(true);
                cbThursday_PUR.setChecked(true);
                cbFriday_PUR.setChecked(true);
                cbSaturday_PUR.setChecked(true);
                cbSunday_PUR.setChecked(true);

                // The other two radios are cleared by hand here, so exactly one preset shows as
                // chosen.
                rbWorkdays_PUR.setChecked(false);
                rbSingle_PUR.setChecked(false);

                bMonday = true;
                bTuesday = true;
                bWednesday = true;
                bThursday = true;
                bFriday = true;
                bSaturday = true;
                bSunday = true;

            }
        });

        // Same effect as tapping the Everyday row, so the radio itself and its row behave alike.
        rbEveryday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbEveryday_PUR.setChecked(true);
                cbMonday_PUR.setChecked(true);
                cbTuesday_PUR.setChecked(true);
                cbWednesday_PUR.setChecked(true);
                cbThursday_PUR.setChecked(true);
                cbFriday_PUR.setChecked(true);
                cbSaturday_PUR.setChecked(true);
                cbSunday_PUR.setChecked(true);

                rbWorkdays_PUR.setChecked(false);
                rbSingle_PUR.setChecked(false);

                bMonday = true;
                bTuesday = true;
                bWednesday = true;
                bThursday = true;
                bFriday = true;
                bSaturday = true;
                bSunday = true;
            }
        });

        // Workdays means Monday to Friday only. Saturday and Sunday are explicitly cleared, so
        // switching from Everyday drops the weekend.
        rlWorkdays_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWorkdays_PUR.setChecked(true);
                cbMonday_PUR.setChecked(true);
                cbTuesday_PUR.setChecked(true);
                cbWednesday_PUR.setChecked(true);
                cbThursday_PUR.setChecked(true);
                cbFriday_PUR.setChecked(true);
                cbSaturday_PUR.setChecked(false);
                cbSunday_PUR.setChecked(false);

                rbEveryday_PUR.setChecked(false);
                rbSingle_PUR.setChecked(false);

                bMonday = true;
                bTuesday = true;
                bWednesday = true;
                bThursday = true;
                bFriday = true;
                bSaturday = false;
                bSunday = false;
            }
        });

        // Same effect as tapping the Workdays row.
        rbWorkdays_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWorkdays_PUR.setChecked(true);
                cbMonday_PUR.setChecked(true);
                cbTuesday_PUR.setChecked(true);
                cbWednesday_PUR.setChecked(true);
                cbThursday_PUR.setChecked(true);
                cbFriday_PUR.setChecked(true);
                cbSaturday_PUR.setChecked(false);
                cbSunday_PUR.setChecked(false);

                rbEveryday_PUR.setChecked(false);
                rbSingle_PUR.setChecked(false);

                bMonday = true;
                bTuesday = true;
                bWednesday = true;
                bThursday = true;
                bFriday = true;
                bSaturday = false;
                bSunday = false;
            }
        });

        // Single clears every day flag. After this, OK leaves no day label highlighted.
        rlSingle_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbSingle_PUR.setChecked(true);
                cbMonday_PUR.setChecked(false);
                cbTuesday_PUR.setChecked(false);
                cbWednesday_PUR.setChecked(false);
                cbThursday_PUR.setChecked(false);
                cbFriday_PUR.setChecked(false);
                cbSaturday_PUR.setChecked(false);
                cbSunday_PUR.setChecked(false);

                rbEveryday_PUR.setChecked(false);
                rbWorkdays_PUR.setChecked(false);

                bMonday = false;
                bTuesday = false;
                bWednesday = false;
                bThursday = false;
                bFriday = false;
                bSaturday = false;
                bSunday = false;
            }
        });

        // Same effect as tapping the Single row.
        rbSingle_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbSingle_PUR.setChecked(true);
                cbMonday_PUR.setChecked(false);
                cbTuesday_PUR.setChecked(false);
                cbWednesday_PUR.setChecked(false);
                cbThursday_PUR.setChecked(false);
                cbFriday_PUR.setChecked(false);
                cbSaturday_PUR.setChecked(false);
                cbSunday_PUR.setChecked(false);

                rbEveryday_PUR.setChecked(false);
                rbWorkdays_PUR.setChecked(false);

                bMonday = false;
                bTuesday = false;
                bWednesday = false;
                bThursday = false;
                bFriday = false;
                bSaturday = false;
                bSunday = false;
            }
        });

        // Toggles Monday from its flag rather than from the checkbox state, so a row tap and a
        // checkbox tap flip the same value.
        rlMonday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing a weekday always breaks both presets, so Everyday and Workdays are
                // unchecked at once.
                if (bMonday) {
                    cbMonday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bMonday = false;
                    cbMonday_PUR.setChecked(false);
                }   else {
                    cbMonday_PUR.setChecked(true);
                    bMonday = true;
                    cbMonday_PUR.setChecked(true);
                }

                // Recomputes the preset radios from all seven flags after the toggle. Example:
                // Monday to Friday are set and Saturday is then added. Sunday is still unset, so
                // Everyday is off, and because one weekend day is set, Workdays is off too.
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        // A single weekend day on top of the five weekdays matches neither preset.
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            // Exactly Monday to Friday checks Workdays and clears Single.
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // By the time this listener runs, the CheckBox has already toggled itself. The explicit
        // setChecked calls then force it to match the flag, so the flag stays the source of truth.
        cbMonday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bMonday) {
                    cbMonday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bMonday = false;
                    cbMonday_PUR.setChecked(false);
                }   else {
                    cbMonday_PUR.setChecked(true);
                    bMonday = true;
                    cbMonday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Tuesday row. Same toggle-then-recompute rule as Monday.
        rlTuesday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bTuesday) {
                    cbTuesday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bTuesday = false;
                    cbTuesday_PUR.setChecked(false);
                }   else {
                    cbTuesday_PUR.setChecked(true);
                    bTuesday = true;
                    cbTuesday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Tuesday checkbox. It mirrors its row, so both paths leave the same state.
        cbTuesday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bTuesday) {
                    cbTuesday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bTuesday = false;
                    cbTuesday_PUR.setChecked(false);
                }   else {
                    cbTuesday_PUR.setChecked(true);
                    bTuesday = true;
                    cbTuesday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Wednesday row. Same toggle-then-recompute rule as Monday.
        rlWednesday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bWednesday) {
                    cbWednesday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bWednesday = false;
                    cbWednesday_PUR.setChecked(false);
                }   else {
                    cbWednesday_PUR.setChecked(true);
                    bWednesday = true;
                    cbWednesday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Wednesday checkbox. It mirrors its row.
        cbWednesday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bWednesday) {
                    cbWednesday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bWednesday = false;
                    cbWednesday_PUR.setChecked(false);
                }   else {
                    cbWednesday_PUR.setChecked(true);
                    bWednesday = true;
                    cbWednesday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Thursday row. Same toggle-then-recompute rule as Monday.
        rlThursday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bThursday) {
                    cbThursday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bThursday = false;
                    cbThursday_PUR.setChecked(false);
                }   else {
                    cbThursday_PUR.setChecked(true);
                    bThursday = true;
                    cbThursday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Thursday checkbox. It mirrors its row.
        cbThursday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bThursday) {
                    cbThursday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bThursday = false;
                    cbThursday_PUR.setChecked(false);
                }   else {
                    cbThursday_PUR.setChecked(true);
                    bThursday = true;
                    cbThursday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Friday row. Same toggle-then-recompute rule as Monday.
        rlFriday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bFriday) {
                    cbFriday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bFriday = false;
                    cbFriday_PUR.setChecked(false);
                }   else {
                    cbFriday_PUR.setChecked(true);
                    bFriday = true;
                    cbFriday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Friday checkbox. It mirrors its row.
        cbFriday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bFriday) {
                    cbFriday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bFriday = false;
                    cbFriday_PUR.setChecked(false);
                }   else {
                    cbFriday_PUR.setChecked(true);
                    bFriday = true;
                    cbFriday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Saturday row. Turning it off clears only Everyday here, because Monday to Friday without
        // Saturday can still match Workdays. The recompute below settles Workdays.
        rlSaturday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the flags were all seven days and Saturday is removed. Everyday goes
                // off, and Sunday is still set, so the recompute leaves Workdays off as well.
                if (bSaturday) {
                    cbSaturday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    bSaturday = false;
                    cbSaturday_PUR.setChecked(false);
                }   else {
                    cbSaturday_PUR.setChecked(true);
                    bSaturday = true;
                    cbSaturday_PUR.setChecked(true);
                }

                // Example: Monday to Friday are set and Saturday is removed while Sunday is unset.
                // This leaves exactly the workdays, so Workdays becomes checked.
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Saturday checkbox. It mirrors its row.
        cbSaturday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bSaturday) {
                    cbSaturday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    bSaturday = false;
                    cbSaturday_PUR.setChecked(false);
                }   else {
                    cbSaturday_PUR.setChecked(true);
                    bSaturday = true;
                    cbSaturday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Sunday row. Same weekend rule as Saturday: removing it clears only Everyday before the
        // recompute.
        rlSunday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bSunday) {
                    cbSunday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    bSunday = false;
                    cbSunday_PUR.setChecked(false);
                }   else {
                    cbSunday_PUR.setChecked(true);
                    bSunday = true;
                    cbSunday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Sunday checkbox. It mirrors its row.
        cbSunday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bSunday) {
                    cbSunday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    bSunday = false;
                    cbSunday_PUR.setChecked(false);
                }   else {
                    cbSunday_PUR.setChecked(true);
                    bSunday = true;
                    cbSunday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                }   else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Created only after every listener is wired, then stored in the field that Cancel and OK
        // dismiss.
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
