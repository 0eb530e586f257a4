// Stand-in for the old Google Places autocomplete screen
// (com.google.android.gms.location.places.ui.PlaceAutocompleteActivity): an address field and an OK
// button; OK returns RESULT_OK with the typed address as the Place.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class PlaceAutocompleteActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText address = new EditText(this);
        address.setHint("Search");
        address.setSingleLine(true);
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = address.getText().toString().trim();
                // An empty entry is ignored and the screen stays open, and no suggestions are
                // offered, unlike the Places autocomplete screen.
                if (text.isEmpty()) {
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(PlaceAutocomplete.EXTRA_PLACE, text));
                finish();
            }
        });
        layout.addView(address);
        layout.addView(ok);
        setContentView(layout);
    }
}
