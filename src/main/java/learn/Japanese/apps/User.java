/*
 * Holds a score together with its date, both as strings and read-only after construction.
 */
package learn.Japanese.apps;

public class User {
    private String score, Date;

    public User(String score, String Date) {
        this.score = score;
        this.Date = Date;
    }

    public String getScore() {
        return score;
    }

    public String getDate() {
        return Date;
    }
}
