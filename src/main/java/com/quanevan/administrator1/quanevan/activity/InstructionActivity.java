/*
 * Shows a usage-instructions menu. The back icon closes the screen, and each of two rows opens
 * InstructionDetailActivity with an int extra named flag: 0 for the login row and 1 for the post
 * row. The views come from the binder, so the listeners are attached only after ButterKnife.bind.
 */
package com.quanevan.administrator1.quanevan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.quanevan.administrator1.quanevan.R;

//使用说明
public class InstructionActivity extends AppCompatActivity {

    @Bind(R.id.iv_go_back)
    ImageView ivGoBack;
    @Bind(R.id.ll_login_instruction)
    LinearLayout llLoginInstruction;
    @Bind(R.id.ll_post_instruction)
    LinearLayout llPostInstruction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        // Must come before the listener setup, because until it runs the three view fields are
        // null.
        ButterKnife.bind(this);
        ivGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InstructionActivity.this.finish();
            }
        });

        llLoginInstruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InstructionActivity.this, InstructionDetailActivity.class);
                // The detail screen receives only this int, 0 here and 1 for the post row, so
                // these values must stay in step with what it expects.
                intent.putExtra("flag", 0);
                startActivity(intent);

            }
        });
        llPostInstruction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InstructionActivity.this, InstructionDetailActivity.class);
                intent.putExtra("flag", 1);
                startActivity(intent);

            }
        });
    }
}
