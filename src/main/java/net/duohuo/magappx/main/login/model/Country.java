package net.duohuo.magappx.main.login.model;

/**
 * A country row of the country-code picker: name, dialling number and the index letter.
 */
public class Country {
    /**
     * name and number are public fields as well as accessors; letter is reached only through its
     * accessors.
     */
    public String name;
    public String number;
    private String letter;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

}
