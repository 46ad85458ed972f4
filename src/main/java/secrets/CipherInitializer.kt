package secrets

/** The cipher set-up App starts: the application's one SecretKeys. */
typealias CipherInitializer = app.secrets.SecretKeys
