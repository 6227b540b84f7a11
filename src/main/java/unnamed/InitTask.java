package unnamed;

final class InitTask implements Runnable {
    private AppController target;

    InitTask(AppController target) {
        this.target = target;
    }

    public final void run() {
        target.init();
    }
}
