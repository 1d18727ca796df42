package galrovel.app.toeic600;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import data.Batchu;

import helper.Common;
import helper.GameSound;

/**
 * The word game: question Common.idNumberGame + 1 of tblbatchu shows its meaning, type and
 * spelling, and the player types the word. Past the last question it starts again at the first.
 */
public class GameActivity extends Activity implements View.OnClickListener {
    TextView tvNumber, tvMean, tvType, tvSpell;
    EditText edAnswer;
    Button btnCheck;
    GameSound gameSound;
    Batchu question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        tvNumber = findViewById(R.id.tvNumber);
        tvMean = findViewById(R.id.tvMean);
        tvType = findViewById(R.id.tvType);
        tvSpell = findViewById(R.id.tvSpell);
        edAnswer = findViewById(R.id.edAnswer);
        btnCheck = findViewById(R.id.btnCheck);
        btnCheck.setOnClickListener(this);
        gameSound = new GameSound(this);
        showQuestion();
    }

    private void showQuestion() {
        // Question numbers are Common.idNumberGame + 1, so a count of 0 shows row 1. The count
        // lives in Common and so outlasts this screen.
        question = Batchu.findById(Common.idNumberGame + 1);
        // When there is no row past the last question, the count resets to 0 and row 1 is shown
        // again.
        if (question == null) {
            Common.idNumberGame = 0;
            question = Batchu.findById(1);
        }
        tvNumber.setText("Câu " + (Common.idNumberGame + 1));
        tvMean.setText(question.getMean());
        tvType.setText(question.getWordType());
        tvSpell.setText(question.getSpell());
        // The previous answer is cleared so each question starts blank.
        edAnswer.setText("");
    }

    @Override
    public void onClick(View view) {
        // The answer counts when it is the word, whatever its case and outer spaces.
        if (edAnswer.getText().toString().trim().equalsIgnoreCase(question.getWord().trim())) {
            gameSound.sound_dung();
            // Only a right answer moves on. A wrong one plays its sound and keeps the same
            // question.
            Common.idNumberGame++;
            showQuestion();
        } else {
            gameSound.sound_sai();
        }
    }
}
