# name,type,parent,left,top,width,height,text (positions and sizes in dip; no parent: the activity or panel loaded into)
pnltop,Panel,,0,5,320,60,
dot1,ImageView,pnltop,5,5,48,48,
dot2,ImageView,pnltop,58,5,48,48,
dot3,ImageView,pnltop,111,5,48,48,
dot4,ImageView,pnltop,164,5,48,48,
dot5,ImageView,pnltop,217,5,48,48,
dot6,ImageView,pnltop,270,5,48,48,
lblgamescore,Label,,5,340,100,50,0
btnroll,Button,,110,340,100,50,Roll
lblrolls,Label,,215,340,100,50,0
