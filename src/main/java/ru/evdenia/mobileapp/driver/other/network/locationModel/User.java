/*
 * Process-wide holder for a username, a card list and the selected card, shared through the static
 * ourInstance that getInstance returns. All three fields start null and change only through the
 * setters, so every reader sees whatever the last caller stored.
 */
package ru.evdenia.mobileapp.driver.other.network.locationModel;

import java.util.List;

import ru.evdenia.mobileapp.driver.other.network.jsonData.login.Card;

public final class User {
    private String username;
    private List<Card> cardsList;
    private Card currentCard;

    public static final User ourInstance = new User();

    public static User getInstance() {
        return ourInstance;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<Card> getCards(){
        return this.cardsList;
    }

    public Card getCurrentCard() {
        return currentCard;
    }

    public void setCurrentCard(Card currentCard) {
        this.currentCard = currentCard;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getCards.
     */
    public void setCards(List<Card> cards){
        this.cardsList=cards;
    }
}
