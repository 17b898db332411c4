package app.eltevo.core;

public class AppStateHolder {
 public static AppStateHolder instance;
}
