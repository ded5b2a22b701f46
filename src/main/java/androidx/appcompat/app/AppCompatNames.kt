package androidx.appcompat.app

typealias b = AppCompatActivity
