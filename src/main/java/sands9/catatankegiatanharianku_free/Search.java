/*
 * Empty activity with no layout or behaviour of its own.
 */
package sands9.catatankegiatanharianku_free;

import android.app.Activity;

public class Search extends Activity {
}
