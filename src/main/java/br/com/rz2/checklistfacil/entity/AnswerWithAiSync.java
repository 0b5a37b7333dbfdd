/*
 * Gson payload for one answer, carrying its string id and two flags under the keys "id",
 * "answered_with_ai" and "feedback".
 */
package br.com.rz2.checklistfacil.entity;

import com.google.gson.annotations.SerializedName;

public class AnswerWithAiSync {

    @SerializedName("id")
    private String id;

    @SerializedName("answered_with_ai")
    private boolean answeredWithAi;

    @SerializedName("feedback")
    private boolean feedback;

    public AnswerWithAiSync() { }

    /**
     * Arguments come as id, feedback, answeredWithAi, which is not field order, so swapping the
     * two booleans still compiles.
     */
    public AnswerWithAiSync(String id, boolean feedback, boolean answeredWithAi) {
        this.id = id;
        this.feedback = feedback;
        this.answeredWithAi = answeredWithAi;
    }

    public String getId() {
        return id;
    }

    public boolean isAnsweredWithAi() {
        return answeredWithAi;
    }

    public boolean isFeedback() {
        return feedback;
    }

    public void setAnsweredWithAi(boolean answeredWithAi) {
        this.answeredWithAi = answeredWithAi;
    }

    public void setFeedback(boolean feedback) {
        this.feedback = feedback;
    }

    public void setId(String id) {
        this.id = id;
    }
}
