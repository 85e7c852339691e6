/*
 * Shows the activity_select_car layout and has no behaviour beyond inflating it.
 */
package com.belratro.ui.reservation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belratro.R;

public class SelectCarActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_car);
    }
}
