/*
 * Lets the user restyle a piece of text and sends it back to the activity that opened this screen.
 * The preview and the edit box both start from the shared name held by love_SlectesImageActivity.
 * Typing copies the text into the preview, a font grid sets the preview typeface and
 * Selected_font, and a colour dialog sets the text colour and selectedcolor. Done packs the text,
 * colour and font path into the launching intent and finishes with RESULT_OK, but only after a
 * font cell has been tapped at least once. Close finishes without a result.
 */
package com.elsara.lovephotoframe.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elsara.lovephotoframe.R;
import com.elsara.lovephotoframe.adapter.love_FontAdapter;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

public class love_Text_screen extends Activity {
    private EditText Text_write;
    private ImageView fonts, color_p, done, close;
    /**
     * Stays null until the first font-grid tap, and done checks only whether it is null. It is
     * given the current Selected_font before the switch replaces that value, so its text is always
     * one pick behind.
     */
    String font;

    /**
     * Asset path of the chosen font, returned as "fonts". Every grid tap overwrites it, and done
     * will not finish before a tap, so this starting value is replaced before it can ever be
     * returned.
     */
    String Selected_font = "fonts_01.TTF";
    /**
     * Colour the picker dialog opens on. Only ok moves it, so reopening the dialog starts from the
     * last accepted colour instead of white.
     */
    int pickerStartColor = Color.WHITE;
    /**
     * Returned as "color". It changes only when the picker's ok button is pressed, together with
     * the preview's text colour.
     */
    int selectedcolor = Color.BLACK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_text_screen);
        final TextView show_text = findViewById(R.id.edited_text);
        // Concatenating with an empty string turns the static name into a String whatever its
        // declared type. The edit box is seeded the same way, so both views start with equal text.
        show_text.setText("" + love_SlectesImageActivity.name);

        Text_write = findViewById(R.id.text_h);
        Text_write.setText("" + love_SlectesImageActivity.name);
        fonts = findViewById(R.id.font_style);
        color_p = findViewById(R.id.color_p);
        done = findViewById(R.id.done);
        close = findViewById(R.id.close);

        final GridView gridView = findViewById(R.id.fontstyle);
        // Hidden until the font button is pressed, and each pick hides it again.
        gridView.setVisibility(View.GONE);

        fonts.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                gridView.setVisibility(View.VISIBLE);
            }
        });

        // The adapter sets how many cells exist. Any position past 26 reaches the default case of
        // the switch below.
        gridView.setAdapter(new love_FontAdapter(this));
        // A GridView holds a single item-click listener, so the anonymous listener set on the next
        // statement replaces this one and ItemStartListener receives no taps.
        gridView.setOnItemClickListener(new ItemStartListener());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // This runs before the switch, so it marks that a font was chosen, which unlocks
                // done, while still holding the previous path.
                font = Selected_font;

                gridView.setVisibility(View.GONE);
                // Grid position is not the file number, because some numbers are skipped: position
                // 3 loads f5.ttf and position 21 loads f24.TTF. Each case sets the preview
                // typeface and records the same asset path, so the returned font matches what was
                // shown. The path strings keep the exact case of the asset names, for example .TTF
                // versus .ttf.
                switch (i) {
                    case 0:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f1.ttf"));
                        Selected_font = "fonts/f1.ttf";
                        break;
                    case 1:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f2.ttf"));
                        Selected_font = "fonts/f2.ttf";
                        break;
                    case 2:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f3.TTF"));
                        Selected_font = "fonts/f3.TTF";
                        break;
                    case 3:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f5.ttf"));
                        Selected_font = "fonts/f5.ttf";
                        break;
                    case 4:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f6.ttf"));
                        Selected_font = "fonts/f6.ttf";
                        break;
                    case 5:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f7.ttf"));
                        Selected_font = "fonts/f7.ttf";
                        break;
                    case 6:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f8.ttf"));
                        Selected_font = "fonts/f8.ttf";
                        break;
                    case 7:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f9.TTF"));
                        Selected_font = "fonts/f9.TTF";
                        break;
                    case 8:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f10.TTF"));
                        Selected_font = "fonts/f10.TTF";
                        break;
                    case 9:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f11.ttf"));
                        Selected_font = "fonts/f11.ttf";
                        break;
                    case 10:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f12.TTF"));
                        Selected_font = "fonts/f12.TTF";
                        break;
                    case 11:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f13.TTF"));
                        Selected_font = "fonts/f13.TTF";
                        break;
                    case 12:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f14.ttf"));
                        Selected_font = "fonts/f14.ttf";
                        break;
                    case 13:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f15.TTF"));
                        Selected_font = "fonts/f15.TTF";
                        break;
                    case 14:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f16.ttf"));
                        Selected_font = "fonts/f16.ttf";
                        break;
                    case 15:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f17.TTF"));
                        Selected_font = "fonts/f17.TTF";
                        break;
                    case 16:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f18.TTF"));
                        Selected_font = "fonts/f18.TTF";
                        break;
                    case 17:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f19.TTF"));
                        Selected_font = "fonts/f19.TTF";
                        break;
                    case 18:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f20.otf"));
                        Selected_font = "fonts/f20.otf";
                        break;
                    case 19:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f21.ttf"));
                        Selected_font = "fonts/f21.ttf";
                        break;
                    case 20:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f22.TTF"));
                        Selected_font = "fonts/f22.TTF";
                        break;
                    case 21:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f24.TTF"));
                        Selected_font = "fonts/f24.TTF";
                        break;
                    case 22:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f25.ttf"));
                        Selected_font = "fonts/f25.ttf";
                        break;
                    case 23:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f26.TTF"));
                        Selected_font = "fonts/f26.TTF";
                        break;
                    case 24:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f27.TTF"));
                        Selected_font = "fonts/f27.TTF";
                        break;
                    case 25:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f28.TTF"));
                        Selected_font = "fonts/f28.TTF";
                        break;
                    case 26:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f29.TTF"));
                        Selected_font = "fonts/f29.TTF";
                        break;

                    // Any position past 26 falls back to the first font, the same as position 0.
                    default:
                        show_text.setTypeface(Typeface.createFromAsset(love_Text_screen.this.getAssets(), "fonts/f1.ttf"));
                        Selected_font = "fonts/f1.ttf";
                        break;
                }

            }


        });

        // Only afterTextChanged does any work. The other two callbacks exist because the interface
        // requires them.
        Text_write.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {

                // An empty box is not copied, so the preview keeps its last non-empty text. Typing
                // "Hi" and then deleting both letters leaves "H" in the preview, and done returns
                // that text.
                if (!Text_write.getText().toString()
                        .equalsIgnoreCase("")) {
                    show_text.setText(Text_write.getText());
                }


            }
        });


        color_p.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // A new dialog is built on every press and opens on pickerStartColor. It uses the
                // flower wheel with density 12, and the three listeners below decide what is kept.
                ColorPickerDialogBuilder
                        .with(love_Text_screen.this)
                        .setTitle("Choose color")
                        .initialColor(pickerStartColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new ColorSelectedListener())
                        .setPositiveButton("ok", new PositiveButtonListener())
                        .setNegativeButton("love_cancel", new NegativeButtonListener())
                        .build().show();
            }

            // This fires while the user is still choosing, before ok or cancel, so it keeps no
            // colour: only ok does.
            class ColorSelectedListener implements OnColorSelectedListener {
                public void onColorSelected(int i) {

                }
            }

            // Only ok changes the preview's text colour, the returned colour and the picker's
            // starting colour.
            class PositiveButtonListener implements ColorPickerClickListener {
                public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                    changeTextColor(selectedColor);
                }

                private void changeTextColor(int selectedColor) {
                    // Storing the colour here makes the next dialog open on the colour that was
                    // just accepted.
                    pickerStartColor = selectedColor;
                    selectedcolor = selectedColor;
                    show_text.setTextColor(selectedColor);
                }
            }

            // Cancel does nothing beyond closing the dialog. Preview colour, selectedcolor and
            // pickerStartColor keep their old values.
            class NegativeButtonListener implements DialogInterface.OnClickListener {
                public void onClick(DialogInterface dialog, int which) {
                }
            }


        });

        done.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Until a font cell has been tapped, done only shows a toast and the screen stays
                // open.
                if (font == null) {
                    Toast.makeText(love_Text_screen.this, "please select Text ", Toast.LENGTH_LONG).show();
                } else {


                    // Reuses the intent that launched this screen as the result. Any extras it
                    // already carries go back along with the three added here.
                    Intent resultIntent = getIntent();
                    Bundle resultExtras = new Bundle();
                    // Returns the preview text, not the edit box, so an emptied box still yields
                    // the last non-empty text.
                    resultExtras.putString("pass", show_text.getText().toString());
                    resultExtras.putInt("color", selectedcolor);
                    resultExtras.putString("fonts", Selected_font);
                    resultIntent.putExtras(resultExtras);
                    // setResult must come before finish for the caller to receive these extras in
                    // onActivityResult.
                    setResult(RESULT_OK, resultIntent);
                    love_Text_screen.this.finish();
                }

            }

        });
        close.setOnClickListener(new CloseClickListener());

    }


    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED and no extras.
     */
    class CloseClickListener implements View.OnClickListener {
        CloseClickListener() {
        }

        public void onClick(View view) {

            love_Text_screen.this.finish();
        }
    }

    class ItemStartListener implements AdapterView.OnItemClickListener {
        ItemStartListener() {
        }

        /**
         * Starts an activity from an intent that carries only the tapped position, as "id".
         */
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent intent = new Intent();
            intent.putExtra("id", i);
            startActivity(intent);

        }
    }
}
