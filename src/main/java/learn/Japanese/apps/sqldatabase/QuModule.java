/*
 * Carries one quiz question between the questions table and the screens. SqlDataBaseHelper fills
 * it field by field from a row and writes it back in the same column order. The right answer is
 * kept as option text, not an index, so matching it means comparing strings.
 */
package learn.Japanese.apps.sqldatabase;

/**
 * One question row: the question, its four options and the text of the right option.
 */
public class QuModule {
    /**
     * Every field starts null, and nothing here checks that r_ans equals one of the four options.
     */
    private String qus, ans1, ans2, ans3, ans4, r_ans;

    public String getQus() {
        return qus;
    }

    public void setQus(String qus) {
        this.qus = qus;
    }

    public String getAns1() {
        return ans1;
    }

    public void setAns1(String ans1) {
        this.ans1 = ans1;
    }

    public String getAns2() {
        return ans2;
    }

    public void setAns2(String ans2) {
        this.ans2 = ans2;
    }

    public String getAns3() {
        return ans3;
    }

    public void setAns3(String ans3) {
        this.ans3 = ans3;
    }

    public String getAns4() {
        return ans4;
    }

    public void setAns4(String ans4) {
        this.ans4 = ans4;
    }

    public String getR_ans() {
        return r_ans;
    }

    public void setR_ans(String r_ans) {
        this.r_ans = r_ans;
    }
}
