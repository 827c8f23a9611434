package app.theme;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.ralbevio.iemoji.iphonekeyboard.CustomKeyBoardView.SimpleIME;
import com.ralbevio.iemoji.iphonekeyboard.R;
import com.ralbevio.iemoji.iphonekeyboard.comn.CustomTextView;
import java.util.ArrayList;
import java.util.Date;

import e8.a_2;
import app.util2.KeyboardSettings;
import x7.c_2;
import x7.d_2;
import y0.m_2;
import y7.b_2;

/**
 * Shows the keyboard background grid and applies the tapped theme. Selection state lives both in
 * the per-position flags and in KeyboardSettings.selectedThemeIndex.
 */
public class ThemeFragment extends m_2 {

	public static int THEME_CODE;
	public SharedPreferences.Editor prefsEditor;
	public c_2 displayOptions;
	/**
	 * Each flag marks whether its theme position was the last one tapped. A click at positions 0
	 * to 15 sets only its own flag true and all others false.
	 */
	public boolean theme0Selected = false;
	public boolean theme1Selected = false;
	public boolean theme10Selected = false;
	public boolean theme11Selected = false;
	public boolean theme12Selected = false;
	public boolean theme13Selected = false;
	public boolean theme14Selected = false;
	public boolean theme15Selected = false;
	public boolean theme2Selected = false;
	public boolean theme3Selected = false;
	public boolean theme4Selected = false;
	public boolean theme5Selected = false;
	public boolean theme6Selected = false;
	public boolean theme7Selected = false;
	public boolean theme8Selected = false;
	public boolean theme9Selected = false;

	public ThemeAdapter themeAdapter = new ThemeAdapter();

	public Bitmap keyboardImage = null;

	/** for background image */
	public ArrayList<String> backgroundUrls = new ArrayList<String>();
	/**
	 * Read by the same position as backgroundUrls. When an entry is missing, get() throws inside
	 * the try in getView, and the exception is only printed, so that cell gets no overlay image.
	 */
	public ArrayList<String> backgroundPaths = new ArrayList<String>();

	/**
	 * Adapter class to view the backgrounds
	 * */
	public class ThemeAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The grid size comes from backgroundUrls alone. backgroundPaths is never used to
			// bound it.
			return backgroundUrls.size();
		}

		@Override
		public Object getItem(int position) {
			return backgroundUrls.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The id equals the position, which is the same index stored as "theme_no" and as
			// selectedThemeIndex.
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new row is inflated on every call, with no parent, so convertView is never reused.
			View vi = r().inflate(R.layout.theme_adapter,
					null);

			ImageView imageViewOverKey = (ImageView) vi
					.findViewById(R.id.imageviewoverkey);
			ImageView imageViewSelect = (ImageView) vi
					.findViewById(R.id.imageviewselect);
			d_2.c().b(backgroundUrls.get(position),
					(ImageView) vi.findViewById(R.id.imageviewbackground),
					displayOptions, new a_2() {
						@Override
						public void c(String imageUri,
								View view, b_2 failReason) {
						}

						@Override
						public void d(String p1,
								View p2) {
						}

						@Override
						public void a(String p1,
								View p2, Bitmap p3) {
						}

						@Override
						public void b(String p1,
								View p2) {
						}
					});

			// Either the prepared keyboard bitmap or the keyboard image at the stored path is shown over the background
			if (KeyboardSettings.useKeyboardImage) {
				try {
					// keyboardImage starts as null, and setImageBitmap(null) leaves the overlay
					// empty until a bitmap is assigned.
					imageViewOverKey.setImageBitmap(keyboardImage);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			} else {
				try {
					d_2.c().b(backgroundPaths.get(position),
							imageViewOverKey, displayOptions,
							new a_2() {
								@Override
								public void c(String imageUri,
										View view, b_2 failReason) {
								}

								@Override
								public void d(String p1,
										View p2) {
								}

								@Override
								public void a(String p1,
										View p2, Bitmap p3) {
								}

								@Override
								public void b(String p1,
										View p2) {
								}
							});
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			// The marker follows the static KeyboardSettings.selectedThemeIndex rather than any of
			// the flags above. This is why the adapter is refreshed after a theme is applied.
			if (position == KeyboardSettings.selectedThemeIndex) {
				imageViewSelect.setVisibility(View.VISIBLE);
			} else {
				imageViewSelect.setVisibility(View.GONE);
			}

			return vi;
		}
	}

	/**
	 * Handles a tap on a grid cell. Nothing happens until the keyboard is the default input
	 * method.
	 */
	public class ThemeSelectClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> adaptercView, View view,
				final int position, long id) {
			// The picker is shown until this keyboard is the default input method
			if (!y8.a_2.a(new ComponentName(g(), SimpleIME.class),
					ComponentName.unflattenFromString(Settings.Secure.getString(
							g().getContentResolver(), "default_input_method")))) {
				((InputMethodManager) g().getSystemService(
						Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
				return;
			}

			// The branches are independent ifs on one position, so at most one matches. For
			// positions 0 to 15 exactly one flag ends up true. A position below 0 or above 16
			// matches nothing, and the click has no effect.
			if (position == 0) {
				theme0Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				showThemePreview(position);
			}

			if (position == 1) {
				theme1Selected = true;
				theme0Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				showThemePreview(position);
			}

			if (position == 2) {
				theme2Selected = true;
				theme1Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			if (position == 3) {
				theme3Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			if (position == 4) {
				theme4Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			if (position == 5) {
				theme5Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			if (position == 6) {
				theme6Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			if (position == 7) {
				theme7Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			if (position == 8) {
				theme8Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			if (position == 9) {
				theme9Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			if (position == 10) {
				theme10Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			if (position == 11) {
				theme11Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			if (position == 12) {
				theme12Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			if (position == 13) {
				theme13Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			if (position == 14) {
				theme14Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme15Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			if (position == 15) {
				theme15Selected = true;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme0Selected = false;
				showThemePreview(position);
			}

			// Position 16 has no flag of its own. It clears every flag but still opens the
			// preview.
			if (position == 16) {
				theme0Selected = false;
				theme1Selected = false;
				theme2Selected = false;
				theme3Selected = false;
				theme4Selected = false;
				theme5Selected = false;
				theme6Selected = false;
				theme7Selected = false;
				theme8Selected = false;
				theme9Selected = false;
				theme10Selected = false;
				theme11Selected = false;
				theme12Selected = false;
				theme13Selected = false;
				theme14Selected = false;
				theme15Selected = false;
				showThemePreview(position);
			}

		}
	}

	/**
	 * Applies the theme at a fixed grid position and closes the dialog it was created for.
	 */
	public class ThemeApplyClickListener implements View.OnClickListener {
		public final int position;
		public final Dialog dialog;

		/**
		 * position is the grid index being applied. dialog is closed both here and again on the UI
		 * thread once the work ends.
		 */
		public ThemeApplyClickListener(int position, Dialog dialog) {
			this.position = position;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {

			// Shown before the worker starts, and dismissed only from the UI runnable once the
			// preference write and theme apply have finished.
			final ProgressDialog progressDialog = new ProgressDialog(k());
			progressDialog.setMessage("Please Wait !");
			progressDialog.show();

			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					// commit() writes the preferences synchronously, which is why it runs on this
					// worker thread rather than the UI thread. The position is stored as
					// "theme_no" before any theme is applied.
					prefsEditor.putInt("theme_no", position);
					prefsEditor.commit();
					// The theme is only re-applied when the keyboard image is not in use and the
					// tapped position differs from the current one. Re-applying the already
					// selected theme is skipped. A failure is only printed, and the code carries
					// on.
					if (!KeyboardSettings.useKeyboardImage) {
						if (KeyboardSettings.selectedThemeIndex != position) {
							try {
								KeyboardSettings.applyTheme(k(), position);
							} catch (Exception ex) {
								ex.printStackTrace();
							}
						}
					}
					// This is updated even when applyTheme threw, so the selection marker moves to
					// the tapped position either way.
					KeyboardSettings.selectedThemeIndex = position;
					// Views and dialogs may only be touched on the main thread, so all UI
					// follow-up is posted back from the worker.
					g().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							dialog.dismiss();
							progressDialog.dismiss();

							Intent intent = new Intent();
							// The mode is reset to 0, and 0 is also returned as "selected" in the
							// result, for the hosting activity to read.
							KeyboardSettings.selectedMode = 0;
							intent.putExtra("selected", 0);
							g()
									.setResult(Activity.RESULT_OK,
											intent);

							// Rebinds every cell so the selection marker moves to the newly
							// applied position.
							themeAdapter.notifyDataSetChanged();

							View layout = r().inflate(
									R.layout.custom_toast,
									(ViewGroup) dialog
											.findViewById(R.id.custom_toast_layout));

							CustomTextView text = (CustomTextView) layout
									.findViewById(R.id.txt_toast);
							text.setText("Theme Apply Successfully");

							Toast toast = new Toast(k());
							toast.setDuration(Toast.LENGTH_LONG);
							// The offset is in pixels, measured up from the bottom edge.
							toast.setGravity(Gravity.BOTTOM, 0, 150);
							toast.setView(layout);
							toast.show();
						}
					});
				}
			});
			t.start();

			// The theme dialog closes at once, while the progress dialog stays up until the
			// worker's UI runnable dismisses it.
			dialog.dismiss();
			new Date();
		}
	}

}
