/*
 * Worker thread that re-checks the view's tag against the loader's URL just before fetching,
 * skipping loads whose view was re-tagged.
 */
package cn.sylatec.common.component;

class TaggedLoadThread extends Thread {
    final TaggedImageLoader loader;

    TaggedLoadThread(TaggedImageLoader loader){
        super();
        this.loader = loader;
    }

    public void run(){
        if (((String)loader.view.getTag()).equals(loader.url)){
            loader.loadBitmap();
        }
    }
}
