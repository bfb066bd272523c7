/*
 * Shows one randomly picked French quotation with its author and one randomly picked French joke
 * on a screen that closes with a button. onCreate inflates the layout, binds the two text views
 * and the close button, and colours the status and action bars. It then fills the two in-memory
 * lists, passes the screen title to ActivityHelper and draws one entry from each list. The lists
 * and view fields are instance state shared by these steps, so the lists must be filled and the
 * views bound before the random draw runs. Nothing is stored; each run of onCreate rebuilds both
 * lists and picks again.
 */
package com.zennozo.haiti.calendar;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Random;

import util.ActivityHelper;

import model.QuoteItem;

/**
 * Screen whose content is fixed at creation; the only interaction is the close button.
 */
public class QuoteActivity extends AppCompatActivity {

    /**
     * Bound in initViews and null until then, so any setText call made before initViews would
     * throw a NullPointerException.
     */
    TextView quoteText, jokeText;
    Button closeButton;
    /**
     * Raw lists that only ever receive QuoteItem objects; because they are untyped, every read
     * casts back to QuoteItem. Both start empty and are filled only from onCreate.
     */
    ArrayList quotes = new ArrayList();
    ArrayList jokes = new ArrayList();

    /**
     * Appends 50 jokes in ten groups of five, each built with the one-argument QuoteItem
     * constructor, so a joke carries no author. Several set-ups recur with different punchlines,
     * and each entry counts on its own in the random draw.
     */
    private void loadJokes() {
        jokes.add(new QuoteItem("Pourquoi les plongeurs plongent-ils toujours en arrière et jamais en avant ? Parce que sinon ils tombent dans le bateau !"));
        jokes.add(new QuoteItem("Quel est le comble pour un électricien ? Ne pas être au courant !"));
        jokes.add(new QuoteItem("Pourquoi les plongeurs plongent-ils toujours avec un masque rouge ? Pour ne pas être vu s'ils saignent !"));
        jokes.add(new QuoteItem("Pourquoi les oiseaux ne portent-ils jamais de pantalons ? Parce qu'ils ont les fesses plumées !"));
        jokes.add(new QuoteItem("Quel est le comble pour un écrivain ? Écrire avec des papiers-collants !"));

        jokes.add(new QuoteItem("Pourquoi les plongeurs plongent-ils toujours en arrière et jamais en avant ? Parce que sinon ils tombent dans l'eau !"));
        jokes.add(new QuoteItem("Quel est le comble pour un jardinier ? Ne pas être racine de son métier !"));
        jokes.add(new QuoteItem("Quel est le comble pour un électricien ? De faire un mauvais courant d'air !"));
        jokes.add(new QuoteItem("Pourquoi les poissons n'ont-ils jamais de monnaie ? Parce qu'ils ont toujours de l'argent liquide !"));
        jokes.add(new QuoteItem("Quel est le comble pour un sculpteur ? De perdre la tête devant un bloc de marbre !"));

        jokes.add(new QuoteItem("Pourquoi les plongeurs portent-ils toujours un masque ? Pour ne pas boire la tasse !"));
        jokes.add(new QuoteItem("Quel est le comble pour un jardinier ? De perdre la main verte !"));
        jokes.add(new QuoteItem("Quel est le comble pour un coiffeur ? D'avoir les cheveux courts !"));
        jokes.add(new QuoteItem("Pourquoi les plongeurs sont-ils toujours maigres ? Parce qu'ils perdent toujours l'appétit en mer !"));
        jokes.add(new QuoteItem("Qu'est-ce qu'un chat dit à un autre chat quand il le rencontre ? Miaou ! Comment ça va ? "));

        jokes.add(new QuoteItem("Pourquoi les plongeurs mettent-ils toujours une combinaison ? Pour ne pas attraper froid sous l'eau !"));
        jokes.add(new QuoteItem("Quel est le comble pour un boulanger ? D'avoir la mie à la bouche !"));
        jokes.add(new QuoteItem("Qu'est-ce qu'un oiseau sur un fil électrique ? Un courant d'air !"));
        jokes.add(new QuoteItem("Pourquoi les plongeurs ne peuvent-ils jamais être en retard ? Parce qu'ils ont toujours leur montre à l'heure de plonger !"));
        jokes.add(new QuoteItem("Quel est le comble pour un électricien ? D'avoir un court-circuit intellectuel !"));

        jokes.add(new QuoteItem("Pourquoi les plongeurs ont-ils toujours un sourire en sortant de l'eau ? Parce qu'ils ont la mer à boire !"));
        jokes.add(new QuoteItem("Quel est le comble pour un fleuriste ? De ne pas avoir de bouquet final !"));
        jokes.add(new QuoteItem("Pourquoi les plongeurs ont-ils toujours des anneaux de mariage ? Parce que sous l'eau, ils ne peuvent pas s'enfuir !"));
        jokes.add(new QuoteItem("Quel est le comble pour un chauffeur de bus ? De ne jamais savoir par où tourner !"));
        jokes.add(new QuoteItem("Pourquoi les plongeurs sont-ils toujours calmes ? Parce qu'ils ont le temps de méditer sous l'eau !"));

        jokes.add(new QuoteItem("Quel est le comble pour un écrivain ? De se retrouver en manque de mots !"));
        jokes.add(new QuoteItem("Pourquoi les plongeurs aiment-ils les poissons ? Parce qu'ils ont le sens de l'humour : ils font des bulles !"));
        jokes.add(new QuoteItem("Quel est le comble pour un pilote ? De ne jamais décoller dans la vie !"));
        jokes.add(new QuoteItem("Pourquoi les plongeurs sont-ils toujours bien habillés ? Parce qu'ils portent toujours des habits de plongée !"));
        jokes.add(new QuoteItem("Quel est le comble pour un jardinier ? De planter des choux et de récolter des poireaux !"));

        jokes.add(new QuoteItem("Pourquoi les plongeurs sont-ils de mauvais menteurs ? Parce qu'ils finissent toujours par se trahir en remontant à la surface !"));
        jokes.add(new QuoteItem("Quel est le comble pour un mathématicien ? De compter sur ses doigts pour additionner !"));
        jokes.add(new QuoteItem("Pourquoi les plongeurs ont-ils toujours un sourire sur leur visage ? Parce que l'eau salée est un excellent exfoliant !"));
        jokes.add(new QuoteItem("Quel est le comble pour un coiffeur ? De se faire des cheveux blancs !"));
        jokes.add(new QuoteItem("Pourquoi les plongeurs sont-ils souvent bien organisés ? Parce qu'ils ont l'habitude de planifier leurs plongées !"));

        jokes.add(new QuoteItem("Quel est le comble pour un électricien ? De se retrouver dans le noir total !"));
        jokes.add(new QuoteItem("Pourquoi les plongeurs ont-ils toujours de l'argent ? Parce qu'ils sont prêts à plonger dans n'importe quelle affaire rentable !"));
        jokes.add(new QuoteItem("Quel est le comble pour un fleuriste ? De se faire planter par son fournisseur !"));
        jokes.add(new QuoteItem("Pourquoi les plongeurs ne sont-ils jamais perdus ? Parce qu'ils savent toujours où trouver leur boussole !"));
        jokes.add(new QuoteItem("Quel est le comble pour un peintre ? De perdre sa palette en pleine mer !"));

        jokes.add(new QuoteItem("Pourquoi les plongeurs ont-ils toujours des problèmes d'argent ? Parce qu'ils dépensent tout leur argent dans des équipements de plongée !"));
        jokes.add(new QuoteItem("Quel est le comble pour un écrivain ? D'être à court d'inspiration quand il écrit sur la longueur !"));
        jokes.add(new QuoteItem("Pourquoi les plongeurs sont-ils de bons amis ? Parce qu'ils ne laissent jamais leurs copains dans l'eau !"));
        jokes.add(new QuoteItem("Quel est le comble pour un jardinier ? De se faire planter par ses propres plantes !"));
        jokes.add(new QuoteItem("Pourquoi les plongeurs sont-ils toujours bien informés ? Parce qu'ils ont l'habitude de se tenir au courant des marées !"));

        jokes.add(new QuoteItem("Quel est le comble pour un électricien ? D'être à court de jus !"));
        jokes.add(new QuoteItem("Pourquoi les plongeurs sont-ils toujours patients ? Parce qu'ils sont habitués à attendre le moment parfait pour plonger !"));
        jokes.add(new QuoteItem("Quel est le comble pour un musicien ? De perdre le tempo en jouant de la batterie !"));
        jokes.add(new QuoteItem("Pourquoi les plongeurs ne sont-ils jamais en retard ? Parce qu'ils ont toujours une montre étanche !"));
        jokes.add(new QuoteItem("Quel est le comble pour un boulanger ? D'avoir la pâte lourde !"));
    }

    /**
     * Appends 50 quotations with their authors, 27 in the first block and 23 in the second.
     * Repeated texts are separate entries and so weigh more in the draw: the sentence about life
     * being a mystery to live is added four times, giving it a 4 in 50 chance against 1 in 50 for
     * an entry that appears once.
     */
    private void loadQuotes() {
        quotes.add(new QuoteItem("La vie est un défi à relever, un bonheur à mériter, une aventure à tenter.", "Mère Teresa"));
        quotes.add(new QuoteItem("La véritable générosité envers l'avenir consiste à tout donner au présent.", "Albert Camus"));
        quotes.add(new QuoteItem("Le seul moyen de se délivrer d'une tentation, c'est d'y céder.", "Oscar Wilde"));
        quotes.add(new QuoteItem("Le bonheur n'est pas une destination à atteindre mais une façon de voyager.", "Margaret Lee Runbeck"));
        quotes.add(new QuoteItem("L'avenir appartient à ceux qui croient en la beauté de leurs rêves.", "Eleanor Roosevelt"));
        quotes.add(new QuoteItem("La vie est faite de petits bonheurs.", "Alexandre Dumas"));
        quotes.add(new QuoteItem("Rien n'est permanent dans ce monde, pas même nos problèmes.", "Charlie Chaplin"));
        quotes.add(new QuoteItem("La vie est trop courte pour être petite.", "Benjamin Disraeli"));
        quotes.add(new QuoteItem("Le succès, c'est d'aller d'échec en échec sans perdre son enthousiasme.", "Winston Churchill"));
        quotes.add(new QuoteItem("La vie est un mystère qu'il faut vivre, et non un problème à résoudre.", "Gandhi"));
        quotes.add(new QuoteItem("La seule façon de faire du bon travail est d'aimer ce que vous faites.", "Steve Jobs"));
        quotes.add(new QuoteItem("Le courage n'est pas l'absence de peur, mais la capacité de la vaincre.", "Nelson Mandela"));
        quotes.add(new QuoteItem("La vraie richesse est celle du cœur et de l'esprit, pas celle du porte-monnaie.", "Paulo Coelho"));
        quotes.add(new QuoteItem("La sagesse commence dans l'émerveillement.", "Socrate"));
        quotes.add(new QuoteItem("La seule limite à notre réalisation de demain sera nos doutes d'aujourd'hui.", "Franklin D. Roosevelt"));
        quotes.add(new QuoteItem("Le succès n'est pas final, l'échec n'est pas fatal : c'est le courage de continuer qui compte.", "Winston Churchill"));
        quotes.add(new QuoteItem("La seule façon de prédire l'avenir est de le créer.", "Peter Drucker"));
        quotes.add(new QuoteItem("La joie de vivre est une façon de résister à la réalité.", "Jacques Prévert"));
        quotes.add(new QuoteItem("Le plus grand plaisir dans la vie est de réaliser ce que les autres disent que vous êtes incapables de réaliser.", "Walter Bagehot"));
        quotes.add(new QuoteItem("La vraie grandeur réside dans la bonté.", "Pierre Charron"));
        quotes.add(new QuoteItem("La meilleure façon de prédire l'avenir est de le créer.", "Peter Drucker"));
        quotes.add(new QuoteItem("La vie est un mystère qu'il faut vivre, et non un problème à résoudre.", "Gandhi"));
        quotes.add(new QuoteItem("La seule chose que vous emportez avec vous quand vous partez est ce que vous avez laissé derrière vous.", "John Allston"));
        quotes.add(new QuoteItem("La vie est comme une bicyclette, il faut avancer pour ne pas perdre l'équilibre.", "Albert Einstein"));
        quotes.add(new QuoteItem("La seule manière de faire du bon travail est d'aimer ce que vous faites.", "Steve Jobs"));
        quotes.add(new QuoteItem("La beauté commence au moment où vous décidez d'être vous-même.", "Coco Chanel"));
        quotes.add(new QuoteItem("La vie n'est pas d'attendre que les tempêtes passent, c'est d'apprendre à danser sous la pluie.", "Sénèque"));

        quotes.add(new QuoteItem("La vie est un défi à relever, un bonheur à mériter, une aventure à tenter.", "Mère Teresa"));
        quotes.add(new QuoteItem("La vie est trop courte pour être petite.", "Benjamin Disraeli"));
        quotes.add(new QuoteItem("La vie est faite de rencontres, de séparations et de retrouvailles.", "Victor Hugo"));
        quotes.add(new QuoteItem("La vie est un sommeil, l'amour en est le rêve, et vous aurez vécu si vous avez aimé.", "Alfred de Musset"));
        quotes.add(new QuoteItem("La sagesse, c'est d'avoir des rêves suffisamment grands pour ne pas les perdre de vue lorsqu'on les poursuit.", "Oscar Wilde"));
        quotes.add(new QuoteItem("La véritable richesse d'un homme se mesure au bien qu'il fait dans le monde.", "Muhammad Ali"));
        quotes.add(new QuoteItem("Le succès c'est d'aller d'échec en échec sans perdre son enthousiasme.", "Winston Churchill"));
        quotes.add(new QuoteItem("La vie est un mystère qu'il faut vivre, et non un problème à résoudre.", "Gandhi"));
        quotes.add(new QuoteItem("La vie est courte, l'art est long, l'occasion fugitive, l'expérience trompeuse, le jugement difficile.", "Hippocrate"));
        quotes.add(new QuoteItem("La plus grande gloire n'est pas de ne jamais tomber, mais de se relever à chaque chute.", "Confucius"));
        quotes.add(new QuoteItem("La vie n'est pas d'attendre que les orages passent, c'est d'apprendre à danser sous la pluie.", "Sénèque"));
        quotes.add(new QuoteItem("La simplicité est la sophistication suprême.", "Léonard de Vinci"));
        quotes.add(new QuoteItem("La vie est un voyage, non une destination.", "Ralph Waldo Emerson"));
        quotes.add(new QuoteItem("La vie est une fleur dont l'amour est le miel.", "Victor Hugo"));
        quotes.add(new QuoteItem("La vie est un roman, et chaque personne écrit le sien.", "Jean Vanier"));
        quotes.add(new QuoteItem("La vie est une pièce de théâtre, ce qui compte ce n'est pas qu'elle dure longtemps mais qu'elle soit bien jouée.", "Sénèque"));
        quotes.add(new QuoteItem("La vraie générosité envers l'avenir consiste à tout donner au présent.", "Albert Camus"));
        quotes.add(new QuoteItem("La vie est faite de petits bonheurs.", "Alexandre Dumas"));
        quotes.add(new QuoteItem("La vie est un mystère qu'il faut vivre, et non un problème à résoudre.", "Gandhi"));
        quotes.add(new QuoteItem("La vie est un écho, ce que tu envoies, te revient.", "Proverbe chinois"));
        quotes.add(new QuoteItem("La plus grande gloire n'est pas de ne jamais tomber, mais de se relever à chaque chute.", "Confucius"));
        quotes.add(new QuoteItem("La vie est un voyage qui doit être vécu en avant, mais qui ne peut être compris qu'en arrière.", "Kierkegaard"));
        quotes.add(new QuoteItem("La vie est une aventure audacieuse ou rien du tout.", "Helen Keller"));
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated activity_quote
     * layout and returns null before it exists.
     */
    private void initViews() {
        quoteText = findViewById(R.id.textQuote);
        jokeText = findViewById(R.id.textJoke);
        closeButton = findViewById(R.id.btnCloseQuote);

        // The listener's only action is finish(), which ends this activity; no result is set for
        // the caller.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Draws the quote and the joke independently, so the two choices are not linked even though
     * they share one Random instance.
     */
    private void showRandomQuoteAndJoke() {
        try {
            // A new unseeded Random on each call, so the picks differ from one opening of the
            // screen to the next and cannot be reproduced.
            Random random = new Random();

            // Show random quote
            int randomIndex = random.nextInt(quotes.size());
            // nextInt(size) returns 0 to size-1, which is 0 to 49 for the 50 quotes, so get stays
            // in range. An empty list would make nextInt throw IllegalArgumentException and send
            // control to the catch block.
            QuoteItem quote = (QuoteItem) quotes.get(randomIndex);
            // Builds the heading from the string resource, then a blank line, the quote text, two
            // spaces, the author in angle brackets and a closing newline; for example, a quote "X"
            // by "Y" reads heading, blank line, then "X  <Y>".
            quoteText.setText(getString(R.string.quote_heading) + "\n\n" + quote.getText() + "  <" + quote.getAuthor() + ">\n");

            // Show random joke
            int jokeIndex = random.nextInt(jokes.size());
            // Uses the same 0 to 49 range for the 50 jokes, drawn separately from the quote index,
            // so the two indices may or may not match.
            QuoteItem joke = (QuoteItem) jokes.get(jokeIndex);
            // Jokes have no author, so only the heading, a blank line, the text and a trailing
            // newline are shown.
            jokeText.setText(getString(R.string.joke_heading) + "\n\n" + joke.getText() + "\n");
        } catch (Exception e) {
            // Fallback to simple quotes if there's an error
            QuoteItem quote = (QuoteItem) quotes.get(1);
            // Any exception from the block above lands here, including one from getString or
            // setText. The fallback always shows the entry at index 1, the second one added, with
            // literal headings instead of the string resources, and puts " - " between text and
            // author instead of angle brackets. Index 1 requires at least two entries in each
            // list. If the quote had already been set before a failure in the joke part, it is
            // overwritten here.
            quoteText.setText("Quote Hari ini\n\n" + quote.getText() + " - " + quote.getAuthor() + "\n");

            // Same fixed index as the quote, so the fallback joke is always the second one added
            // in loadJokes.
            QuoteItem joke = (QuoteItem) jokes.get(1);
            jokeText.setText("Joke Hari ini\n\n" + joke.getText() + "\n");
        }
    }

    /**
     * Touches only the window and the action bar, so its place among the onCreate steps does not
     * depend on the lists or the view fields. The action bar part needs getSupportActionBar to
     * return a bar, which depends on the activity theme providing one.
     */
    private void setupSystemBars() {
        Window window = getWindow();
        // The window must draw the system bar backgrounds itself; without this flag,
        // setStatusBarColor has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // A translucent status bar set by the theme would take precedence over the solid colour,
        // so the flag is cleared before the colour is applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Status bar color
        window.setStatusBarColor(getResources().getColor(R.color.status_bar));

        // Action bar background color
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.action_bar)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // AppCompatActivity requires super.onCreate to run before any other setup, including the
        // delegate that supplies the support action bar.
        super.onCreate(savedInstanceState);
        // Inflates the layout that initViews looks up, so it must come before initViews.
        setContentView(R.layout.activity_quote);

        // Initialize views
        initViews();

        // Setup system bars
        setupSystemBars();

        // Load data
        loadQuotes();
        // Both lists must be filled before showRandomQuoteAndJoke runs. With an empty list,
        // nextInt(0) throws, the fallback's get(1) also throws, and the exception leaves onCreate.
        loadJokes();

        // Gives ActivityHelper this activity and the resolved quote_title string. It runs after
        // the layout and system bars are set and before the random content is drawn.
        new ActivityHelper(this).apply(getString(R.string.quote_title));

        // Show random content
        showRandomQuoteAndJoke();
    }
}
