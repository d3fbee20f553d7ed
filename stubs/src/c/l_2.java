package c;

/** androidx.activity.ComponentActivity under its shortened name. */
public class l_2 extends androidx.activity.ComponentActivity {
}
