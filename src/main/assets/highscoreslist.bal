# name,type,parent,left,top,width,height,text (positions and sizes in dip; no parent: the activity or panel loaded into)
pnlscores,Panel,,10,0,300,390,
lblscores,Label,pnlscores,0,0,300,195,
lblspins,Label,pnlscores,0,195,300,195,
